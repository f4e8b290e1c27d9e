/*
 * Smoke run with no assertions: it passes whenever PortalStandIn can start and serve as the app's
 * proxy, and the launcher activity can be created, shown and drawn. The activity class is read
 * from the manifest at run time, so the test names no screen.
 */
package sona2.enterprise.neww.demo;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import standin.PortalStandIn;

/**
 * The start here: the server stand-in on loopback as the app's HTTP proxy, then the manifest's launcher activity
 * under Robolectric. Prints the texts its screen shows and saves a picture of it to target/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        PortalStandIn server = PortalStandIn.start(0);
        server.useAsProxy();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Looks up activities that answer MAIN/LAUNCHER inside this package. get(0) throws if the
        // manifest declares none, and takes the first one if there are several.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Class<? extends Activity> cls = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // visible() attaches the window so the decor view gets a size. A zero width or height
        // would make Bitmap.createBitmap throw IllegalArgumentException.
        Activity activity = Robolectric.buildActivity(cls, main).setup().visible().get();
        View decor = activity.getWindow().getDecorView();
        System.out.println("Started " + cls.getSimpleName() + "; server stand-in on 127.0.0.1:" + server.port());
        System.out.println(JobBase.texts(decor));
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // FileOutputStream creates no directories, so target must already exist.
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/launch.png");
        server.stop();
    }
}
