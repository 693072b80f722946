/*
 * Stand-in for the photo tools' services: the app server's festival-avatar lists
 * ("app/heandimg/u/pureColorList", "…/typeList", "…/list?typeId=", with the sticker images under
 * "/heads/<id>.png"), answered from meij.json, and the cloud segmentation (Aliyun imageseg
 * "?Action=SegmentHDCommonImage" with the form field ImageBase64), a plain model: the pixels that
 * match the picture's corner colour become transparent; the result PNG is served under
 * "/viapi/result/<n>.png". start() points MeijConfig (and "api.host") at this server.
 */
package standin;

import com.evletor.sdk.base.MeijConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class MeijServer extends LocalServer {
    private final JsonObject data = data("meij.json").getAsJsonObject();
    private final List<byte[]> results = new ArrayList<>();

    public MeijServer() throws IOException {
    }

    /** Points the photo tools at this server; returns its address. */
    public String start() {
        System.setProperty("api.host", url());
        MeijConfig.BASE_URL = url() + "/";
        MeijConfig.BASE_EVLETOR = url() + "/";
        MeijConfig.SEGMENT_URL = url() + "/";
        return url();
    }

    @Override
    public void stop() {
        System.clearProperty("api.host");
        super.stop();
    }

    @Override
    protected String answer(String path, Map<String, String> query) {
        if (path.endsWith("/app/heandimg/u/pureColorList")) return data.get("colors").toString();
        if (path.endsWith("/app/heandimg/u/typeList")) return wrap(data.get("headTypes"));
        if (path.endsWith("/app/heandimg/u/list")) {
            JsonArray list = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("heads")) {
                JsonObject head = e.getAsJsonObject();
                if (!head.get("typeId").getAsString().equals(query.get("typeId"))) continue;
                JsonObject item = new JsonObject();
                item.addProperty("id", head.get("id").getAsString());
                item.addProperty("img", url() + "/heads/" + head.get("id").getAsString() + ".png");
                list.add(item);
            }
            return wrap(list);
        }
        if (path.equals("/") && "SegmentHDCommonImage".equals(query.get("Action"))) return segment(query.get("ImageBase64"));
        return null;
    }

    private static String wrap(JsonElement list) {
        JsonObject o = new JsonObject();
        o.add("data", list);
        return o.toString();
    }

    private String segment(String base64) {
        BufferedImage in = null;
        try {
            if (base64 != null) in = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(base64)));
        } catch (IOException | IllegalArgumentException e) {
            in = null;
        }
        if (in == null) return "{\"statusCode\":400,\"body\":{\"code\":\"InvalidImage.Content\",\"message\":\"The image can't be read.\"}}";
        BufferedImage out = new BufferedImage(in.getWidth(), in.getHeight(), BufferedImage.TYPE_INT_ARGB);
        int bg = in.getRGB(0, 0);
        for (int y = 0; y < in.getHeight(); y++)
            for (int x = 0; x < in.getWidth(); x++) {
                int p = in.getRGB(x, y);
                out.setRGB(x, y, near(p, bg) ? 0 : p | 0xFF000000);
            }
        int n;
        synchronized (results) {
            results.add(png(out));
            n = results.size();
        }
        return "{\"statusCode\":200,\"body\":{\"requestId\":\"" + n + "\",\"data\":{\"result\":{\"imageUrl\":\""
                + url() + "/viapi/result/" + n + ".png\"}}}}";
    }

    private static boolean near(int a, int b) {
        for (int shift = 0; shift < 24; shift += 8)
            if (Math.abs((a >> shift & 0xFF) - (b >> shift & 0xFF)) > 40) return false;
        return true;
    }

    @Override
    protected byte[] file(String path) {
        if (path.startsWith("/viapi/result/")) {
            int n = Integer.parseInt(path.replaceAll("\\D", ""));
            synchronized (results) {
                return n >= 1 && n <= results.size() ? results.get(n - 1) : null;
            }
        }
        if (path.startsWith("/heads/")) {
            String id = path.substring(7).replace(".png", "");
            for (JsonElement e : data.getAsJsonArray("heads")) {
                if (!e.getAsJsonObject().get("id").getAsString().equals(id)) continue;
                BufferedImage sticker = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
                Graphics2D g = sticker.createGraphics();
                g.setColor(Color.decode(e.getAsJsonObject().get("color").getAsString()));
                g.fillOval(0, 0, 64, 64);
                g.dispose();
                return png(sticker);
            }
        }
        return null;
    }

    private static byte[] png(BufferedImage image) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", bytes);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
