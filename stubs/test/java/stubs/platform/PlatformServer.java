/*
 * Stand-in for the platform web service (www.platform.example/info.ws), for tests and the start.
 * It answers the SOAP 1.1 calls the app makes, keeps all data in memory, prints one line per call,
 * and serves any other GET path as a file from the feed folder its starter names.
 */
package stubs.platform;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class PlatformServer implements HttpHandler
{
    private final HttpServer server;
    private final File feeds;
    private final List<JSONObject> users = new ArrayList<JSONObject>();
    private final HashMap<String, List<JSONObject>> messages = new HashMap<String, List<JSONObject>>();
    private final HashMap<String, List<JSONObject>> comments = new HashMap<String, List<JSONObject>>();
    public final List<String> logs = new ArrayList<String>();
    private int nextId = 1;

    public PlatformServer(File feeds) throws Exception
    {
        this.feeds = feeds;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.start();
    }

    public int port()
    {
        return server.getAddress().getPort();
    }

    public void stop()
    {
        server.stop(0);
    }

    public synchronized void addUser(String id, String name, String password, String picUrl) throws Exception
    {
        users.add(new JSONObject().put("id", id).put("name", name).put("password", password).put("pic", picUrl));
    }

    @Override
    public void handle(HttpExchange exchange)
    {
        try
        {
            byte[] body;
            int status = 200;
            if ("POST".equals(exchange.getRequestMethod()))
            {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                factory.setNamespaceAware(true);
                Element method = firstElement(factory.newDocumentBuilder().parse(exchange.getRequestBody())
                    .getDocumentElement().getElementsByTagNameNS("*", "Body").item(0));
                String reply = call(method.getLocalName(), firstElement(method).getTextContent());
                body = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                    + "<soap:Body><" + method.getLocalName() + "Response xmlns=\"" + method.getNamespaceURI() + "\"><return>"
                    + reply.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</return></"
                    + method.getLocalName() + "Response></soap:Body></soap:Envelope>").getBytes("UTF-8");
            }
            else
            {
                File file = new File(feeds, exchange.getRequestURI().getPath());
                System.out.println("platform: GET " + exchange.getRequestURI().getPath());
                body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
                status = file.isFile() ? 200 : 404;
            }
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            exchange.close();
        }
    }

    private static Element firstElement(Node parent)
    {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling())
        {
            if (node instanceof Element)
            {
                return (Element) node;
            }
        }
        throw new IllegalArgumentException("no element in " + parent.getNodeName());
    }

    /** Runs one platform method on its JSON request and returns the reply text. */
    public synchronized String call(String method, String json) throws Exception
    {
        // the app ends its requests with ",  }": read them leniently
        JSONObject request = new JSONObject(json.replaceAll(",\\s*}\\s*$", "}"));
        String reply;
        if ("commentList".equals(method))
        {
            reply = page(list(comments, request.optString("interfaces")), request).toString();
        }
        else if ("saveComment".equals(method))
        {
            list(comments, request.getString("interfaces")).add(0, new JSONObject().put("id", String.valueOf(nextId++))
                .put("userId", request.getString("userId")).put("userName", request.getString("userName"))
                .put("content", request.getString("content")));
            JSONObject message = message(request.getString("interfaces"));
            if (message != null)
            {
                message.put("commentCount", String.valueOf(Integer.parseInt(message.getString("commentCount")) + 1));
            }
            reply = "{\"retFlag\":\"1\"}";
        }
        else if ("deleteComment".equals(method))
        {
            reply = "{\"retFlag\":\"0\"}";
            for (List<JSONObject> list : comments.values())
            {
                for (JSONObject comment : list)
                {
                    if (comment.getString("id").equals(request.getString("interfaces"))
                        && comment.getString("userId").equals(request.getString("userId")))
                    {
                        list.remove(comment);
                        reply = "{\"retFlag\":\"1\"}";
                        break;
                    }
                }
            }
        }
        else if ("login".equals(method))
        {
            reply = "{\"retFlag\":\"0\"}";
            for (JSONObject user : users)
            {
                if (user.getString("name").equals(request.getString("userName"))
                    && user.getString("password").equals(request.getString("password")))
                {
                    reply = new JSONObject().put("retFlag", "1").put("userId", user.getString("id"))
                        .put("userPicUrl", user.getString("pic")).toString();
                }
            }
        }
        else if ("msgList".equals(method))
        {
            reply = page(list(messages, request.optString("interfaces")), request).toString();
        }
        else if ("msgDetail".equals(method))
        {
            JSONObject message = message(request.getString("interfaces"));
            reply = message == null ? "{\"retFlag\":\"0\"}" : new JSONObject(message.toString()).put("retFlag", "1").toString();
        }
        else if ("saveMsg".equals(method))
        {
            list(messages, request.getString("interfaces")).add(0, new JSONObject().put("id", String.valueOf(nextId++))
                .put("title", request.getString("typeName")).put("content", request.getString("content"))
                .put("note", request.getString("time") + " " + request.getString("userName"))
                .put("commentCount", "0").put("forwardCount", "0"));
            reply = "提交成功";
        }
        else if ("saveLog".equals(method))
        {
            logs.add(request.getString("userId") + " " + request.getString("location"));
            reply = "{\"retFlag\":\"1\"}";
        }
        else
        {
            throw new IllegalArgumentException("unknown method " + method);
        }
        System.out.println("platform: " + method + " " + json + " -> " + reply);
        return reply;
    }

    private static List<JSONObject> list(HashMap<String, List<JSONObject>> lists, String key)
    {
        if (!lists.containsKey(key))
        {
            lists.put(key, new ArrayList<JSONObject>());
        }
        return lists.get(key);
    }

    // 第currPage页(从1开始), 每条带总数count
    private static JSONArray page(List<JSONObject> list, JSONObject request) throws Exception
    {
        int size = request.getInt("pageSize");
        JSONArray page = new JSONArray();
        for (int i = (request.getInt("currPage") - 1) * size; i < list.size() && page.length() < size; i++)
        {
            page.put(new JSONObject(list.get(i).toString()).put("count", list.size()));
        }
        return page;
    }

    private JSONObject message(String id) throws Exception
    {
        for (List<JSONObject> list : messages.values())
        {
            for (JSONObject message : list)
            {
                if (message.getString("id").equals(id))
                {
                    return message;
                }
            }
        }
        return null;
    }
}
