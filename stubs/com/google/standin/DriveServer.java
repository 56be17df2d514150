// Stand-in for the Google Drive v3 server (not reachable here): an HTTP server on 127.0.0.1 (free
// port) that keeps the files it is sent and returns them, for just the calls of the app's Drive
// helper A5.d: files.create (multipart upload), files.list (newest first, q "name = '...'") and
// files.get alt=media. Point the app at it with the system property "drive.rootUrl" = rootUrl().
package com.google.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

public final class DriveServer {
    public final HttpServer server;
    /** Names and contents of the kept files; the index is the id. */
    public final List<String> names = new ArrayList<>();
    public final List<byte[]> contents = new ArrayList<>();

    public DriveServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String rootUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getRawQuery() == null ? "" : URLDecoder.decode(ex.getRequestURI().getRawQuery(), "UTF-8");
        byte[] out = null;
        String type = "application/json; charset=UTF-8";
        if (ex.getRequestMethod().equals("POST") && path.equals("/upload/drive/v3/files")) {
            InputStream in = ex.getRequestBody();
            if ("gzip".equals(ex.getRequestHeaders().getFirst("Content-Encoding"))) {
                in = new GZIPInputStream(in);
            }
            byte[] body = in.readAllBytes();
            String sent = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] boundary = ("\r\n--" + sent.substring(sent.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.UTF_8);
            // body: --b CRLF headers CRLF CRLF metadata CRLF --b CRLF headers CRLF CRLF media CRLF --b--
            int meta = find(body, "\r\n\r\n".getBytes(), 0) + 4;
            int metaEnd = find(body, boundary, meta);
            int media = find(body, "\r\n\r\n".getBytes(), metaEnd) + 4;
            Matcher name = Pattern.compile("\"name\"\\s*:\\s*\"([^\"]*)\"").matcher(new String(body, meta, metaEnd - meta, StandardCharsets.UTF_8));
            names.add(name.find() ? name.group(1) : "Untitled");
            contents.add(Arrays.copyOfRange(body, media, find(body, boundary, media)));
            out = file(names.size() - 1).getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/drive/v3/files")) {
            Matcher q = Pattern.compile("name\\s*=\\s*'([^']*)'").matcher(query);
            String wanted = q.find() ? q.group(1) : null;
            StringBuilder list = new StringBuilder("{\"files\":[");
            // Every kept file whose name matches is listed, newest upload first, in one page with
            // no nextPageToken, and only the name clause of q is read. The real files.list pages
            // its results and applies the whole query and orderBy.
            for (int id = names.size() - 1; id >= 0; id--) {
                if (wanted == null || wanted.equals(names.get(id))) {
                    list.append(list.charAt(list.length() - 1) == '[' ? "" : ",").append(file(id));
                }
            }
            out = list.append("]}").toString().getBytes(StandardCharsets.UTF_8);
        } else if (path.matches("(/download)?/drive/v3/files/\\d+")) {
            // Ids here are the decimal list indexes, 0 for the first upload, unlike the opaque
            // string ids that the real Drive assigns.
            int id = Integer.parseInt(path.substring(path.lastIndexOf('/') + 1));
            if (id < contents.size() && (query.contains("alt=media") || path.startsWith("/download"))) {
                out = contents.get(id);
                type = "application/octet-stream";
            } else if (id < contents.size()) {
                out = file(id).getBytes(StandardCharsets.UTF_8);
            }
        }
        int status = out == null ? 404 : 200;
        if (out == null) {
            out = "{\"error\":{\"code\":404,\"message\":\"File not found\"}}".getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private String file(int id) {
        return "{\"id\":\"" + id + "\",\"name\":\"" + names.get(id) + "\",\"size\":\"" + contents.get(id).length + "\"}";
    }

    private static int find(byte[] hay, byte[] needle, int from) {
        for (int i = from; i <= hay.length - needle.length; i++) {
            int j = 0;
            while (j < needle.length && hay[i + j] == needle[j]) {
                j++;
            }
            if (j == needle.length) {
                return i;
            }
        }
        return -1;
    }
}
