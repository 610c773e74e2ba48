// Stand-in for the app's backend and for the object storage (OSS) the app uploads to: files kept in memory.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.UUID;

/**
 * /uploads/... : PUT stores a file (the OSS client's upload, path = /bucket/key), GET serves it.
 * /img/rrggbb.png : a solid-colour PNG drawn on request (splash, guide, avatars).
 * Plus the upload endpoints: the OSS config (pointing at this server) and multipart "file[]" uploads.
 */
final class FileRoutes {
    static final String BUCKET = "uploads";

    private FileRoutes() {
    }

    static void register(Router r) {
        r.prefix("/" + BUCKET + "/", (q, x) -> {
            if (q.method.equals("PUT") || q.method.equals("POST")) {
                String type = x.getRequestHeaders().getFirst("Content-Type");
                q.s.files.put(q.path, new Object[]{type == null ? "application/octet-stream" : type, q.body});
                x.getResponseHeaders().set("ETag", "\"" + UUID.nameUUIDFromBytes(q.body).toString().replace("-", "").toUpperCase() + "\"");
                x.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
                Router.send(x, 200, "application/xml", new byte[0]);
            } else serve(q, x, q.s.files.get(q.path));
        });
        r.prefix("/img/", (q, x) -> {
            String hex = q.path.substring(5).replace(".png", "");
            serve(q, x, q.s.files.computeIfAbsent(q.path, k -> new Object[]{"image/png", png(hex)}));
        });
        // OSS config: the object storage is this server, bucket "uploads", public URLs under it.
        r.on("/api/m3017/64461bd8d05c2", q -> {
            Account a = q.me();
            JsonObject o = new JsonObject();
            o.addProperty("bucket", BUCKET);
            o.addProperty("AccessKeyId", "STANDIN" + a.id);
            o.addProperty("AccessKeySecret", UUID.randomUUID().toString());
            o.addProperty("SecurityToken", UUID.randomUUID().toString());
            o.addProperty("domain", q.base);
            o.addProperty("staticUrl", q.base + "/" + BUCKET);
            return o;
        });
        // Multipart upload of every "file[]" part in one request.
        r.on("/api/m3017/62ddf0e4eadde", q -> {
            q.me();
            if (q.files.isEmpty()) throw new Halt(Envelope.FAIL, "请选择要上传的文件");
            JsonArray out = new JsonArray();
            for (Object[] f : q.files) {
                String name = String.valueOf(f[1]), path = "/" + BUCKET + "/" + UUID.randomUUID() + name.substring(Math.max(0, name.lastIndexOf('.')));
                q.s.files.put(path, new Object[]{type(name), f[2]});
                JsonObject o = new JsonObject();
                o.addProperty("id", q.s.next());
                o.addProperty("name", name);
                o.addProperty("url", q.url(path));
                o.addProperty("imgurl", q.url(path));
                out.add(o);
            }
            q.msg = "上传成功";
            return out;
        });
        // Content check of an uploaded image: files on this server must exist.
        r.on("/api/m3017/64f972f54aa6e", q -> {
            String img = q.need("img", "缺少图片地址");
            String local = img.startsWith(q.base) ? img.substring(q.base.length()) : null;
            if (local != null && !q.s.files.containsKey(local)) throw new Halt(Envelope.FAIL, "图片违规");
            return null;
        });
    }

    /** True when url is empty, remote, or a file this server holds. */
    static boolean exists(Req q, String url) {
        return url != null && (!url.startsWith(q.base) || q.s.files.containsKey(url.substring(q.base.length())));
    }

    static String type(String name) {
        String t = java.net.URLConnection.guessContentTypeFromName(name);
        return t == null ? "application/octet-stream" : t;
    }

    private static void serve(Req q, com.sun.net.httpserver.HttpExchange x, Object[] f) throws IOException {
        if (f == null) Router.send(x, 404, "text/plain", "Not found".getBytes());
        else Router.send(x, 200, String.valueOf(f[0]), q.method.equals("HEAD") ? new byte[0] : (byte[]) f[1]);
    }

    static byte[] png(String hex) {
        Color c;
        try {
            c = new Color(Integer.parseInt(hex, 16));
        } catch (NumberFormatException e) {
            c = Color.LIGHT_GRAY;
        }
        BufferedImage img = new BufferedImage(360, 360, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(c);
        g.fillRect(0, 0, 360, 360);
        g.dispose();
        try (ByteArrayOutputStream o = new ByteArrayOutputStream()) {
            ImageIO.write(img, "png", o);
            return o.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
