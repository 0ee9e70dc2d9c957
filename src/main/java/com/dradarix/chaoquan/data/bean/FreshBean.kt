package com.dradarix.chaoquan.data.bean

class FreshBean {
    /**
     * Keeps a reference to the given map, not a copy, so later changes to it show here.
     */
    constructor(map: HashMap<String,String>,b :Boolean){
        this.map=map
        this.isFresh=b
    }
    var isFresh:Boolean=false
    var map=HashMap<String,String>()
}
