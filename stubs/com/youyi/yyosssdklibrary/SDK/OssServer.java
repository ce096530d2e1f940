// Stand-in for the maker's storage bucket itself: a small JDK file server for one folder of data
// packs. GET /?prefix=P lists the names of the folder's files that start with P, sorted, one a
// line; GET /NAME sends that file. Start: java -cp target/classes
// com.youyi.yyosssdklibrary.SDK.OssServer FOLDER [PORT] (port 8808 by default).
package com.youyi.yyosssdklibrary.SDK;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class OssServer {

    /**
     * Serves dir on 127.0.0.1:port (0 takes a free port: see getAddress().getPort()); stop(0) ends it.
     */
    public static HttpServer start(final File dir, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String name = exchange.getRequestURI().getPath().substring(1);
                String query = exchange.getRequestURI().getQuery();
                File file = new File(dir, name);
                byte[] body;
                if (name.isEmpty() && query != null && query.startsWith("prefix=")) {
                    String[] names = dir.list();
                    Arrays.sort(names);
                    StringBuilder list = new StringBuilder();
                    for (String fileName : names) {
                        if (fileName.startsWith(query.substring(7)) && new File(dir, fileName).isFile()) {
                            list.append(fileName).append('\n');
                        }
                    }
                    body = list.toString().getBytes(StandardCharsets.UTF_8);
                } else if (!name.isEmpty() && !name.contains("/") && file.isFile()) {
                    body = Files.readAllBytes(file.toPath());
                    // Files come typed, as from a bucket upload that names no type (URL.getContent needs one)
                    exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
                } else {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8808);
        System.out.println("Serving " + args[0] + " at http://127.0.0.1:" + server.getAddress().getPort());
    }
}
