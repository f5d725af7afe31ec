/*
 * Stand-in for the servers the app talks to, which can't be reached here: the game's pay-record
 * endpoint (/fishpay/pay.php), which prints each JSON record it gets, and BluePay's transaction
 * query (/charge/service/queryTrans), which answers a JSON status: "200" (paid) for a t_id that a
 * test's own call to markPaid() marked paid, else "404". Both listen on 127.0.0.1 port 80;
 * stubs/hosts points the servers' names there (-Djdk.net.hosts.file).
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class StandInServers
{
    private static HttpServer s_server = null;
    private static final Set<String> s_paidTransactions = ConcurrentHashMap.newKeySet();

    /** Starts both servers, once. */
    public static synchronized void start() throws IOException
    {
        if (s_server != null)
        {
            return;
        }
        s_server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
        s_server.createContext("/fishpay/pay.php", exchange -> {
            String record = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            System.out.println("pay record " + record);
            answer(exchange, "{\"status\":\"200\"}");
        });
        s_server.createContext("/charge/service/queryTrans", exchange -> {
            String transactionId = "";
            for (String param : String.valueOf(exchange.getRequestURI().getQuery()).split("&"))
            {
                if (param.startsWith("t_id="))
                {
                    transactionId = param.substring("t_id=".length());
                }
            }
            answer(exchange, "{\"status\":\"" + (s_paidTransactions.contains(transactionId) ? "200" : "404") + "\"}");
        });
        s_server.start();
    }

    /** A test's own call: the BluePay transaction is paid. */
    public static void markPaid(String transactionId)
    {
        s_paidTransactions.add(transactionId);
    }

    private static void answer(HttpExchange exchange, String json) throws IOException
    {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody())
        {
            out.write(body);
        }
    }
}
