/*
 * Pairs a string map with a flag; the constructor replaces both defaults.
 */
package com.dradarix.chaoquan.data.bean

class FreshBean {
    constructor(map: HashMap<String,String>,fresh :Boolean){
        this.map=map
        this.isFresh=fresh
    }
    var isFresh:Boolean=false
    var map=HashMap<String,String>()
}
