import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

// Stand-in for the ad server, which is not rebuilt here. It runs on this machine and the game's
// JVM reaches it as its HTTP proxy (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT), so the ad
// host that Main names is never contacted. Any request for the image link gets a plain image;
// any other request gets the ad page, whose single-quoted parts hold the click link, then the
// image link (left out when there is none).
public class AdServer implements HttpHandler {

    static final String AD = "http://www.aditute.com/openx-server/www/delivery/";
    String click, image;
    HttpServer server;

    public AdServer(int port, String click, String image) throws IOException {
        this.click = click;
        this.image = image;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this);
        server.start();
    }

    public void handle(HttpExchange ex) throws IOException {
        byte[] body;
        if (ex.getRequestURI().toString().equals(image)) {
            BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics g = img.getGraphics();
            g.setColor(Color.ORANGE);
            g.fillRect(0, 0, 200, 200);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            body = out.toByteArray();
        } else {
            String page = "<a href='" + click + "'>";
            if (image != null) {
                page += "<img src='" + image + "'>";
            }
            body = (page + "</a>").getBytes("ISO-8859-1");
        }
        ex.sendResponseHeaders(200, body.length);
        OutputStream os = ex.getResponseBody();
        os.write(body);
        os.close();
    }

    // java -cp target/classes AdServer [port]
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
        new AdServer(port, AD + "ck.php?zoneid=100", AD + "ai.php?ad=1");
        System.out.println("ad stand-in on 127.0.0.1:" + port);
    }
}
