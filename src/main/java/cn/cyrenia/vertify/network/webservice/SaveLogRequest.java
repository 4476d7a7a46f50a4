/*
 * Sends the user id and a location string to the saveLog web service on a background thread; the
 * reply goes to a plain main-looper Handler, which does nothing with it.
 */
package cn.cyrenia.vertify.network.webservice;

import android.os.Handler;
import android.os.Looper;

import cn.cyrenia.ckj10033350.HQCHApplication;

/**
 * 把定位结果记录到服务器, 返回不需处理
 */
public class SaveLogRequest
{
    public void subLocation(String location)
    {
        String sendValue = "{ \"userId\":\"" + HQCHApplication.userId + "\",  \"location\":\"" + location + "\",  }";
        new Thread(new SoapRequestString(1, new Handler(Looper.getMainLooper()), "json", sendValue,
            "http://ws.app.example", "http://www.platform.example/info.ws", "saveLog")).start();
    }
}
