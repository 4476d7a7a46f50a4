/*
 * A Runnable that performs one SOAP 1.1 call and reports its text result to a Handler. run calls
 * call, which wraps the single parameter in an envelope, POSTs it and reads the whole reply. parse
 * then takes the text of the first element inside the method's Response element. Any exception
 * becomes "404", and run always posts the result in a Bundle as a message with the caller's code.
 */
package cn.cyrenia.vertify.network.webservice;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Xml;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.xmlpull.v1.XmlPullParser;

/**
 * 调用webservice: 以SOAP 1.1发送一个字符串参数, 把返回的文本以"soresult"发给handler.
 * 返回中没有结果时为"000", 调用失败时为"404".
 */
public class SoapRequestString implements Runnable
{
    /**
     * Copied into the reply message, so one handler can tell its requests apart.
     */
    private int what;
    private Handler handler;
    private String paramName;
    private String paramValue;
    private String namespace;
    private String url;
    private String method;

    public SoapRequestString(int what, Handler handler, String paramName, String paramValue, String namespace,
        String url, String method)
    {
        this.what = what;
        this.handler = handler;
        this.paramName = paramName;
        this.paramValue = paramValue;
        this.namespace = namespace;
        this.url = url;
        this.method = method;
    }

    @Override
    public void run()
    {
        String result;
        try
        {
            result = call();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            result = "404";
        }
        // obtainMessage takes a pooled Message targeted at this handler, so the result is handled
        // on the handler's thread.
        Message message = handler.obtainMessage(what);
        Bundle bundle = new Bundle();
        bundle.putString("soresult", result);
        message.setData(bundle);
        handler.sendMessage(message);
    }

    private String call() throws Exception
    {
        // Only paramValue is escaped; method, namespace and paramName go in as given. For example,
        // method msgList with paramName json gives <msgList
        // xmlns="..."><json>...</json></msgList>.
        String envelope = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
            + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
            + "<" + method + " xmlns=\"" + namespace + "\"><" + paramName + ">" + escape(paramValue) + "</" + paramName
            + "></" + method + "></soap:Body></soap:Envelope>";
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // 20 s to connect and 50 s per read; running out of either throws, which run turns into
        // "404".
        connection.setConnectTimeout(20000);
        connection.setReadTimeout(50000);
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        // SOAPAction is namespace, a slash and the method; for example, namespace ns and method
        // saveLog give ns/saveLog.
        connection.setRequestProperty("SOAPAction", namespace + "/" + method);
        OutputStream out = connection.getOutputStream();
        out.write(envelope.getBytes("UTF-8"));
        out.close();
        // getInputStream throws for HTTP error statuses, so a server fault also ends as "404".
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int len;
        while ((len = in.read(buf)) != -1)
        {
            bytes.write(buf, 0, len);
        }
        in.close();
        // The reply is always decoded as UTF-8.
        return parse(bytes.toString("UTF-8"));
    }

    // 取<methodResponse>中第一个元素的文本
    private String parse(String reply) throws Exception
    {
        XmlPullParser parser = Xml.newPullParser();
        // With namespace processing on, getName returns local names, so prefixes such as soap: do
        // not affect the match.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(new StringReader(reply));
        boolean inResponse = false;
        for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next())
        {
            if (type == XmlPullParser.START_TAG)
            {
                // The first start tag after the response tag holds the result; nextText returns
                // its text and throws if that element has child elements.
                if (inResponse)
                {
                    return parser.nextText();
                }
                // Only the latest start tag sets this, so the result element must be the first
                // start tag inside the response element.
                inResponse = (method + "Response").equals(parser.getName());
            }
        }
        // Reached when the reply has no response element, or one with no child element.
        return "000";
    }

    private static String escape(String value)
    {
        // & is replaced first, so the & in the added &lt; and &gt; is not escaped again; quotes
        // stay as they are, which is allowed in element text.
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
