/*
 * Stand-in for the photo tools' services, answered from meij.json and computed from the request:
 * - the app server: festival-avatar lists ("app/heandimg/u/pureColorList", "…/typeList",
 *   "…/list?typeId=", stickers under "/heads/<id>.png"); background templates ("app/bgimg/u/matTypeList",
 *   "…/matList?typeId=" with images under "/bg/<id>.png" and "/front/<id>_front.png"); zip templates
 *   ("app/bgimg/u/typeList", "…/list?typeId=", each "/zip/<id>.zip" holding template.json and its PNGs);
 *   ID-photo sizes ("app/papersSpec/u/allTypeList" with icoKey, "…/list?typeId="); materials
 *   ("app/aepsd/u/taglist" for a signed-in uid, "app/aepsd/u/list?tagId=", images "/material/<id>.png").
 * - the cloud vision models (Aliyun viapi, "?Action=<name>" with the form field ImageBase64), plain models
 *   of their effects: SegmentHDCommonImage (the pixels that match the corner colour become transparent),
 *   ColorizeImage (grey to warm tones), EnhanceFace (more contrast), RemoveImageStain (3x3 median),
 *   MakeSuperResolutionImage (UpscaleFactor 2-4 times larger), GenerateHumanAnimeStyle (AlgoType: colour
 *   levels), GenerateHumanSketchStyle (dark edges on white); results under "/viapi/result/<n>.png".
 *   Errors answer {"statusCode":400,"body":{"code":…}}.
 * - the image-process style transfer ("/rest/2.0/image-process/v1/style_trans", form image and option):
 *   colour levels tinted by the style; {"error_code":216100} for an unknown option, 216201 for an image
 *   that doesn't decode, 110 for an access_token that its token call ("/oauth/2.0/token") did not issue.
 * start() points MeijConfig (and "api.host") at this server.
 */
package standin;

import com.evletor.sdk.base.MeijConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class MeijServer extends ApiHostServer {
    private static final List<String> STYLES = Arrays.asList("color_pencil", "gothic", "wave", "cartoon", "mononoke",
            "pencil", "warm", "lavender", "scream");
    private final JsonObject data = data("meij.json").getAsJsonObject();
    private final List<byte[]> results = new ArrayList<>();

    public MeijServer() throws IOException {
    }

    /** Points the photo tools at this server; returns its address. */
    @Override
    public String start() {
        MeijConfig.BASE_URL = url() + "/";
        MeijConfig.BASE_EVLETOR = url() + "/";
        MeijConfig.SEGMENT_URL = url() + "/";
        return super.start();
    }

    @Override
    protected String answer(String path, Map<String, String> query) {
        if (path.endsWith("/app/heandimg/u/pureColorList")) return data.get("colors").toString();
        if (path.endsWith("/app/heandimg/u/typeList")) return wrap("data", data.get("headTypes"));
        if (path.endsWith("/app/heandimg/u/list")) return list("heads", "typeId", query, "img", "/heads/", ".png");
        if (path.endsWith("/app/bgimg/u/matTypeList")) return "{\"success\":true,\"message\":\"\",\"data\":" + data.get("matTypes") + "}";
        if (path.endsWith("/app/bgimg/u/matList")) {
            JsonObject o = JsonParser.parseString(list("mats", "typeId", query, "file", "/bg/", ".png")).getAsJsonObject();
            for (JsonElement e : o.getAsJsonArray("data")) {
                JsonObject item = e.getAsJsonObject();
                item.addProperty("coverHd", item.get("file").getAsString());
                if (item.has("front")) item.addProperty("fileFront", url() + "/front/" + item.get("id").getAsString() + "_front.png");
            }
            return o.toString();
        }
        if (path.endsWith("/app/bgimg/u/typeList")) return "{\"code\":\"0\",\"data\":" + data.get("zipTypes") + "}";
        if (path.endsWith("/app/bgimg/u/list")) {
            JsonObject o = JsonParser.parseString(list("zips", "typeId", query, "zip", "/zip/", ".zip")).getAsJsonObject();
            for (JsonElement e : o.getAsJsonArray("data"))
                e.getAsJsonObject().addProperty("cover", url() + "/bg/" + e.getAsJsonObject().get("id").getAsString() + ".png");
            return o.toString();
        }
        if (path.endsWith("/app/papersSpec/u/allTypeList")) return !MeijConfig.APP_ID.equals(query.get("icoKey"))
                ? "{\"code\":\"1\",\"message\":\"icoKey\"}" : "{\"code\":\"0\",\"data\":" + data.get("specTypes") + "}";
        if (path.endsWith("/app/papersSpec/u/list")) return list("specs", "typeId", query, null, null, null);
        if (path.endsWith("/app/aepsd/u/taglist")) {
            if (!query.containsKey("facilityId") || !MeijConfig.APP_ID.equals(query.get("appexpId")))
                return "{\"error_code\":\"400\",\"msg\":\"参数错误\"}";
            if (query.getOrDefault("uid", "").isEmpty()) return "{\"error_code\":\"401\",\"msg\":\"请先登录\"}";
            return "{\"error_code\":\"0\",\"tagList\":" + data.get("tags") + "}";
        }
        if (path.endsWith("/app/aepsd/u/list")) return list("materials", "tagId", query, "img", "/material/", ".png");
        if (path.equals("/") && query.containsKey("Action")) return viapi(query);
        if (path.equals("/oauth/2.0/token")) return token(query);
        if (path.endsWith("/rest/2.0/image-process/v1/style_trans")) return issued(query) ? styleTrans(query) : INVALID_TOKEN;
        return null;
    }

    /** The items of the named list whose key matches the query's, each with the address of its file. */
    private String list(String name, String key, Map<String, String> query, String field, String dir, String ext) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(name)) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            if (!item.get(key).getAsString().equals(query.get(key))) continue;
            if (field != null) item.addProperty(field, url() + dir + item.get("id").getAsString() + ext);
            list.add(item);
        }
        return wrap("data", list);
    }

    private static String wrap(String name, JsonElement list) {
        JsonObject o = new JsonObject();
        o.add(name, list);
        return o.toString();
    }

    private static BufferedImage read(String base64) {
        try {
            return base64 == null ? null : ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(base64)));
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    private static String error(String code) {
        return "{\"statusCode\":400,\"body\":{\"code\":\"" + code + "\",\"message\":\"" + code + "\"}}";
    }

    private String viapi(Map<String, String> query) {
        BufferedImage in = read(query.get("ImageBase64"));
        if (in == null) return error("InvalidImage.Content");
        String action = query.get("Action");
        BufferedImage out;
        switch (action) {
            case "SegmentHDCommonImage": {
                out = new BufferedImage(in.getWidth(), in.getHeight(), BufferedImage.TYPE_INT_ARGB);
                int bg = in.getRGB(0, 0);
                for (int y = 0; y < in.getHeight(); y++)
                    for (int x = 0; x < in.getWidth(); x++) {
                        int p = in.getRGB(x, y);
                        out.setRGB(x, y, near(p, bg) ? 0 : p | 0xFF000000);
                    }
                return "{\"statusCode\":200,\"body\":{\"requestId\":\"" + keep(out) + "\",\"data\":{\"result\":{\"imageUrl\":\""
                        + url() + "/viapi/result/" + results.size() + ".png\"}}}}";
            }
            case "ColorizeImage":
                out = map(in, (r, g, b) -> {
                    int l = (r * 3 + g * 6 + b) / 10;
                    return rgb(l, l * 85 / 100, l * 6 / 10);
                });
                break;
            case "EnhanceFace":
                out = map(in, (r, g, b) -> rgb((r - 128) * 13 / 10 + 128, (g - 128) * 13 / 10 + 128, (b - 128) * 13 / 10 + 128));
                break;
            case "RemoveImageStain":
                out = median(in);
                break;
            case "MakeSuperResolutionImage": {
                int factor = Integer.parseInt(query.getOrDefault("UpscaleFactor", "2"));
                if (factor < 2 || factor > 4) return error("InvalidParameter.UpscaleFactor");
                out = new BufferedImage(in.getWidth() * factor, in.getHeight() * factor, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = out.createGraphics();
                g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, "enhancement".equals(query.get("Mode"))
                        ? RenderingHints.VALUE_INTERPOLATION_BICUBIC : RenderingHints.VALUE_INTERPOLATION_BILINEAR);
                g.drawImage(in, 0, 0, out.getWidth(), out.getHeight(), null);
                g.dispose();
                break;
            }
            case "GenerateHumanAnimeStyle": {
                Integer levels = Map.of("handdrawn", 2, "anime", 3, "3d", 5).get(query.getOrDefault("AlgoType", "anime"));
                if ("sketch".equals(query.get("AlgoType"))) out = sketch(in);
                else if (levels == null) return error("InvalidParameter.AlgoType");
                else out = levels(in, levels);
                break;
            }
            case "GenerateHumanSketchStyle":
                out = sketch(in);
                break;
            default:
                return error("InvalidAction.NotFound");
        }
        return "{\"statusCode\":200,\"body\":{\"requestId\":\"" + keep(out) + "\",\"data\":{\"imageURL\":\""
                + url() + "/viapi/result/" + results.size() + ".png\"}}}";
    }

    private String styleTrans(Map<String, String> query) {
        int style = STYLES.indexOf(query.get("option"));
        if (style < 0) return "{\"error_code\":216100,\"error_msg\":\"invalid param\"}";
        BufferedImage in = read(query.get("image"));
        if (in == null) return "{\"error_code\":216201,\"error_msg\":\"image format error\"}";
        int tint = Color.HSBtoRGB(style / (float) STYLES.size(), 0.6f, 1f);
        BufferedImage out = levels(map(in, (r, g, b) -> rgb((r + (tint >> 16 & 0xFF)) / 2, (g + (tint >> 8 & 0xFF)) / 2, (b + (tint & 0xFF)) / 2)), 4);
        return "{\"log_id\":" + keep(out) + ",\"image\":\"" + Base64.getEncoder().encodeToString(png(out)) + "\"}";
    }

    /** Keeps a result to be fetched; its number. */
    private int keep(BufferedImage image) {
        synchronized (results) {
            results.add(png(image));
            return results.size();
        }
    }

    private interface Pixel {
        int apply(int r, int g, int b);
    }

    private static int rgb(int r, int g, int b) {
        return Math.max(0, Math.min(255, r)) << 16 | Math.max(0, Math.min(255, g)) << 8 | Math.max(0, Math.min(255, b));
    }

    private static BufferedImage map(BufferedImage in, Pixel f) {
        BufferedImage out = new BufferedImage(in.getWidth(), in.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < in.getHeight(); y++)
            for (int x = 0; x < in.getWidth(); x++) {
                int p = in.getRGB(x, y);
                out.setRGB(x, y, f.apply(p >> 16 & 0xFF, p >> 8 & 0xFF, p & 0xFF));
            }
        return out;
    }

    /** Each channel reduced to n levels. */
    private static BufferedImage levels(BufferedImage in, int n) {
        int step = 256 / n;
        return map(in, (r, g, b) -> rgb(r / step * step + step / 2, g / step * step + step / 2, b / step * step + step / 2));
    }

    private static BufferedImage sketch(BufferedImage in) {
        BufferedImage out = new BufferedImage(in.getWidth(), in.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < in.getHeight(); y++)
            for (int x = 0; x < in.getWidth(); x++) {
                int edge = Math.abs(grey(in, x, y) - grey(in, Math.min(x + 1, in.getWidth() - 1), y))
                        + Math.abs(grey(in, x, y) - grey(in, x, Math.min(y + 1, in.getHeight() - 1)));
                int v = 255 - Math.min(255, edge * 3);
                out.setRGB(x, y, rgb(v, v, v));
            }
        return out;
    }

    private static int grey(BufferedImage in, int x, int y) {
        int p = in.getRGB(x, y);
        return ((p >> 16 & 0xFF) * 3 + (p >> 8 & 0xFF) * 6 + (p & 0xFF)) / 10;
    }

    private static BufferedImage median(BufferedImage in) {
        BufferedImage out = new BufferedImage(in.getWidth(), in.getHeight(), BufferedImage.TYPE_INT_RGB);
        int[][] c = new int[3][9];
        for (int y = 0; y < in.getHeight(); y++)
            for (int x = 0; x < in.getWidth(); x++) {
                int n = 0;
                for (int dy = -1; dy <= 1; dy++)
                    for (int dx = -1; dx <= 1; dx++, n++) {
                        int p = in.getRGB(Math.max(0, Math.min(in.getWidth() - 1, x + dx)), Math.max(0, Math.min(in.getHeight() - 1, y + dy)));
                        for (int k = 0; k < 3; k++) c[k][n] = p >> (16 - 8 * k) & 0xFF;
                    }
                for (int[] channel : c) Arrays.sort(channel);
                out.setRGB(x, y, rgb(c[0][4], c[1][4], c[2][4]));
            }
        return out;
    }

    private static boolean near(int a, int b) {
        for (int shift = 0; shift < 24; shift += 8)
            if (Math.abs((a >> shift & 0xFF) - (b >> shift & 0xFF)) > 40) return false;
        return true;
    }

    private JsonObject find(String list, String id) {
        for (JsonElement e : data.getAsJsonArray(list))
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    @Override
    protected byte[] file(String path) {
        String id = path.replaceAll(".*/|(_front)?\\.\\w+$", "");
        if (path.startsWith("/viapi/result/")) {
            int n = Integer.parseInt(id);
            synchronized (results) {
                return n >= 1 && n <= results.size() ? results.get(n - 1) : null;
            }
        }
        JsonObject item;
        if (path.startsWith("/heads/") && (item = find("heads", id)) != null) return png(oval(64, item.get("color").getAsString()));
        if (path.startsWith("/material/") && (item = find("materials", id)) != null) return png(fill(200, 200, item.get("color").getAsString()));
        item = find("mats", id) != null ? find("mats", id) : find("zips", id);
        if (item == null) return null;
        if (path.startsWith("/bg/")) return png(fill(300, 400, item.get("bg").getAsString()));
        if (path.startsWith("/front/") && item.has("front")) return png(frame(item.get("front").getAsString()));
        if (path.startsWith("/zip/")) return zip(item);
        return null;
    }

    private static BufferedImage fill(int w, int h, String color) {
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.decode(color));
        g.fillRect(0, 0, w, h);
        g.dispose();
        return image;
    }

    private static BufferedImage oval(int size, String color) {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.decode(color));
        g.fillOval(0, 0, size, size);
        g.dispose();
        return image;
    }

    /** A 300x400 foreground: a 20 px border, open in the middle. */
    private static BufferedImage frame(String color) {
        BufferedImage image = new BufferedImage(300, 400, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.decode(color));
        g.fillRect(0, 0, 300, 400);
        g.setComposite(java.awt.AlphaComposite.Clear);
        g.fillRect(20, 20, 260, 360);
        g.dispose();
        return image;
    }

    /** A zip template: template.json with the background, the person's slot and the foreground, and their PNGs. */
    private static byte[] zip(JsonObject item) {
        boolean front = item.has("front");
        String json = "{\"slots\":[{\"name\":\"background\",\"fullname\":\"background\"},{\"name\":\"person\",\"fullname\":\"person\"}"
                + (front ? ",{\"name\":\"foreground1\",\"fullname\":\"foreground1\"}" : "") + "],\"skins\":{\"default\":{"
                + "\"background\":{\"background\":{\"x\":0,\"y\":0,\"width\":300,\"height\":400}},"
                + "\"person\":{\"person\":{\"x\":50,\"y\":100,\"width\":200,\"height\":300}}"
                + (front ? ",\"foreground1\":{\"foreground1\":{\"x\":0,\"y\":0,\"width\":300,\"height\":400}}" : "") + "}}}";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("template.json"));
            zip.write(json.getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("background.png"));
            zip.write(png(fill(300, 400, item.get("bg").getAsString())));
            if (front) {
                zip.putNextEntry(new ZipEntry("foreground1.png"));
                zip.write(png(frame(item.get("front").getAsString())));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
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
