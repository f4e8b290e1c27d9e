package sona2.enterprise.neww.demo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import static org.junit.Assert.*;
@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
  @Test public void starts() {
    LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
    assertNotNull(a.findViewById(android.R.id.content));
  }
}
