// Stand-in for the Alibaba (Baichuan) trade SDK's affiliate (taoke) parameters (not served by any registry here).
package com.alibaba.baichuan.trade.biz.core.taoke;

import java.util.Map;

public class AlibcTaokeParams {
    public String pid;
    public String subPid;
    public String adzoneid;
    public Map<String, String> extraParams;
}
