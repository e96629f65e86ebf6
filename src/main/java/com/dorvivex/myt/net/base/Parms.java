/*
 * Builds signed request parameters through one shared builder: getInstans clears the static map,
 * put calls chain entries, and getMap signs, wraps and clears them. The MD5 sign covers
 * "key=value&" pairs plus a fixed key string, and the map with sign is sent as JSON under one
 * "param" field.
 */
package com.dorvivex.myt.net.base;

import com.google.gson.Gson;
import com.dorvivex.myt.util.MD5;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class Parms {
    private static Parms instans;
    /**
     * Reverse key order fixes the signing order, e.g. keys a=1, b=2 sign as "b=2&a=1&" plus the
     * key.
     */
    private  static TreeMap<String, String> parms=new TreeMap<String, String>(Collections.<String>reverseOrder());

    public static Parms getInstans(){
        if(instans==null){
            instans=new Parms();
        }
        parms.clear();
        return instans;
    }

    private Parms(){}

    public Parms put(String key,String value){
        parms.put(key,value);
        return instans;
    }


    public Map<String,String> getMap() {
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> set : parms.entrySet()) {
            sb.append(set.getKey() + "=" + set.getValue() + "&");
        }
        // 签名密钥
        sb.append("YOUR_SIGN_SECRET");
        String signMd5=MD5.MD5Encode(sb.toString(), "UTF-8");
        parms.put("sign",signMd5);
        Map<String,String> map=new HashMap<>();
        map.put("param",new Gson().toJson(parms));
        parms.clear();
        return map;
    }
}
