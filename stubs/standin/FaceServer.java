/*
 * Stand-in for the face and photo AI services of the face screens (host aip.baidubce.com), a plain
 * stand-in of their models that transforms the input image:
 * /oauth/2.0/token (grant_type=client_credentials with a client id and secret -> an access token made
 * from them); a service call whose access_token it did not issue gets {"error_code":110,...};
 * /rest/2.0/face/v1/editattr (JSON image, image_type, action_type: TO_MALE tints the photo
 * blue, TO_FEMALE red, V2_AGE greys it by target/100 -> result.image); /rest/2.0/face/v1/merge (the
 * target photo drawn over the middle half of the template, which it fetches by URL when image_type is
 * URL -> result.merge_image); /rest/2.0/image-process/v1/inpainting (each rectangle filled with the
 * mean colour around it -> image). Images are Base64 in and PNG Base64 out. A missing or unknown
 * parameter gets {"error_code":216100,...}, an image that doesn't decode {"error_code":216201,...},
 * as the services answer. The app reaches it through the system property "api.host", which start()
 * sets (see com.zenrolin.jianying.face.AuthService.api).
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class FaceServer extends ApiHostServer {

    public FaceServer() throws IOException {
    }

    @Override
    protected String answer(String path, Map<String, String> query) {
        JsonObject body = new JsonObject();
        try {
            if (path.equals("/oauth/2.0/token")) {
                return token(query);
            } else if (!issued(query)) {
                return INVALID_TOKEN;
            } else if (path.equals("/rest/2.0/face/v1/editattr")) {
                BufferedImage image = image(query);
                String action = query.get("action_type");
                float grey = "V2_AGE".equals(action) ? Integer.parseInt(query.get("target")) / 100f : 0;
                if (!"TO_MALE".equals(action) && !"TO_FEMALE".equals(action) && !"V2_AGE".equals(action)) throw new IllegalArgumentException();
                for (int y = 0; y < image.getHeight(); y++) for (int x = 0; x < image.getWidth(); x++) {
                    int rgb = image.getRGB(x, y), r = rgb >> 16 & 255, g = rgb >> 8 & 255, b = rgb & 255, mean = (r + g + b) / 3;
                    if (action.equals("TO_MALE")) b = (b + 255) / 2;
                    else if (action.equals("TO_FEMALE")) r = (r + 255) / 2;
                    else { r += (mean - r) * grey; g += (mean - g) * grey; b += (mean - b) * grey; }
                    image.setRGB(x, y, r << 16 | g << 8 | b);
                }
                body.add("result", result("image", image));
            } else if (path.equals("/rest/2.0/face/v1/merge")) {
                BufferedImage template = image(part(query, "image_template")), target = image(part(query, "image_target"));
                int w = template.getWidth(), h = template.getHeight();
                Graphics2D g = template.createGraphics();
                g.drawImage(target, w / 4, h / 4, w / 2, h / 2, null);
                g.dispose();
                body.add("result", result("merge_image", template));
            } else if (path.equals("/rest/2.0/image-process/v1/inpainting")) {
                BufferedImage image = image(query);
                for (JsonElement e : JsonParser.parseString(query.get("rectangle")).getAsJsonArray()) {
                    JsonObject r = e.getAsJsonObject();
                    fill(image, r.get("left").getAsInt(), r.get("top").getAsInt(), r.get("width").getAsInt(), r.get("height").getAsInt());
                }
                body.addProperty("image", base64(image));
            } else {
                return null;
            }
            body.addProperty("log_id", query.hashCode() & 0xffffffffL);
        } catch (IOException e) {
            body.addProperty("error_code", 216201);
            body.addProperty("error_msg", "image format error");
        } catch (RuntimeException e) {
            body.addProperty("error_code", 216100);
            body.addProperty("error_msg", "invalid param");
        }
        return body.toString();
    }

    /** A part of the request given as a JSON object (image_template, image_target), as parameters. */
    private static Map<String, String> part(Map<String, String> query, String name) {
        Map<String, String> part = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(query.get(name)).getAsJsonObject().entrySet()) {
            part.put(e.getKey(), e.getValue().getAsString());
        }
        return part;
    }

    /** The image of a request part: Base64 data, or fetched from its URL when image_type is URL (none: Base64). */
    private static BufferedImage image(Map<String, String> part) throws IOException {
        String data = part.get("image");
        if (data == null) throw new IllegalArgumentException();
        BufferedImage read;
        try {
            read = "URL".equals(part.get("image_type")) ? ImageIO.read(new URL(data)) : ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(data)));
        } catch (IllegalArgumentException e) {
            read = null;
        }
        if (read == null) throw new IOException("not an image");
        BufferedImage rgb = new BufferedImage(read.getWidth(), read.getHeight(), BufferedImage.TYPE_INT_RGB);
        rgb.getGraphics().drawImage(read, 0, 0, null);
        return rgb;
    }

    /** Fills the rectangle (clipped to the image) with the mean colour of the pixels around it. */
    private static void fill(BufferedImage image, int left, int top, int width, int height) {
        int x0 = Math.max(0, left), y0 = Math.max(0, top), x1 = Math.min(image.getWidth(), left + width), y1 = Math.min(image.getHeight(), top + height);
        long r = 0, g = 0, b = 0, n = 0;
        for (int y = y0 - 1; y <= y1; y++) for (int x = x0 - 1; x <= x1; x++) {
            boolean ring = y == y0 - 1 || y == y1 || x == x0 - 1 || x == x1;
            if (!ring || x < 0 || y < 0 || x >= image.getWidth() || y >= image.getHeight()) continue;
            int rgb = image.getRGB(x, y);
            r += rgb >> 16 & 255; g += rgb >> 8 & 255; b += rgb & 255; n++;
        }
        if (n == 0) return;
        int mean = (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
        for (int y = y0; y < y1; y++) for (int x = x0; x < x1; x++) image.setRGB(x, y, mean);
    }

    private static JsonObject result(String name, BufferedImage image) throws IOException {
        JsonObject result = new JsonObject();
        result.addProperty(name, base64(image));
        return result;
    }

    private static String base64(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
