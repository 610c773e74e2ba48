package standin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixvera.base.updater.SpUtils;
import com.ixvera.pinkparty.base.app.BaseRequestApi;
import com.ixvera.pinkparty.base.bean.UserInfo;
import com.ixvera.pinkparty.base.manager.AccountManger;
import com.ixvera.pinkparty.base.utils.CacheUtil;
import com.ixvera.pinkparty.base.utils.CommonConfig;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import standin.backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of starting the app, as a phone would: runs the stand-in backend on this machine (unless one
 * already answers at -Dbackend.url), launches the manifest's launcher activity under Robolectric, lets the main
 * looper run, follows the activities the app starts, prints the one showing and writes its window to
 * target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

  public static void main(String[] args) {
    Result result = JUnitCore.runClasses(Start.class);
    result.getFailures().forEach(f -> System.out.println(f.getTrace()));
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  @Test
  public void start() throws Exception {
    Backend backend = System.getProperty("backend.url", "").isEmpty()
        ? Backend.start(Integer.getInteger("backend.port", 18080)) : null;
    if (backend != null) System.setProperty("backend.url", "http://127.0.0.1:" + backend.port());
    if (!System.getProperty("start.phone", "").isEmpty()) signIn();
    String app = RuntimeEnvironment.getApplication().getPackageName();
    Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, launcher());
    Activity showing = launch(intent);
    for (int i = 0; i < Integer.getInteger("start.seconds", 8) * 10; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(20);
      // Only activities started by the one currently shown are followed, checked every 100 ms of
      // looper time. On a device, an activity started from any other context would also open.
      Intent next = shadowOf(showing).getNextStartedActivity();
      if (next != null && next.getComponent() != null) showing = launch(next);
    }
    System.out.println("Showing: " + showing.getClass().getName());
    View root = showing.getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File png = new File("target/screenshot.png");
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screenshot: " + png.getAbsolutePath());
    if (backend != null) backend.stop();
  }

  /**
   * A returning user (-Dstart.phone, -Dstart.password): the agreement accepted and the guide seen earlier, and the
   * session that the login screen keeps after a password login.
   */
  private static void signIn() throws Exception {
    JsonObject body = new JsonObject();
    body.addProperty("mobile", System.getProperty("start.phone"));
    body.addProperty("password", System.getProperty("start.password", ""));
    HttpRequest request = HttpRequest.newBuilder(URI.create(BaseRequestApi.getUrl("/api/m3017/5c78dbfd977cf")))
        .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(body.toString())).build();
    JsonObject json = new Gson().fromJson(
        HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body(), JsonObject.class);
    if (json.get("code").getAsInt() != 1) throw new IllegalStateException(json.get("msg").getAsString());
    new CacheUtil().saveUserStatus(1);
    SpUtils.getInstance(RuntimeEnvironment.getApplication()).putBoolean("isStart", true);
    AccountManger.Companion.getInstance().setUserInfo(
        new Gson().fromJson(json.getAsJsonObject("data").get("userinfo"), UserInfo.class));
    CommonConfig.INSTANCE.setHeaders();
  }

  /** The manifest's activity with the launcher category, as a phone's launcher finds it. */
  private static String launcher() throws Exception {
    XPath xpath = XPathFactory.newInstance().newXPath();
    // The android:name value is used exactly as written. A relative name beginning with a dot,
    // which Android resolves against the package, is not expanded here. With several launcher
    // activities, only the first in the document is taken.
    return xpath.evaluate("//activity[.//category/@*[name()='android:name']='android.intent.category.LAUNCHER']"
        + "/@*[name()='android:name']", DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse(new File("src/main/AndroidManifest.xml")));
  }

  @SuppressWarnings("unchecked")
  private static Activity launch(Intent intent) throws ClassNotFoundException {
    Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    return Robolectric.buildActivity(type, intent).setup().get();
  }
}
