/*
 * Covers FeedbackCache's directory setup, FeedbackUtils' size and decimal formatting, its toast,
 * domain allow-list and WebView URL check, and JsonConverter's map serialisation.
 * FeedbackCache.init must run before getFeedbackDir, which then returns a feedback folder that
 * already exists under the app cache directory.
 */
package com.didichuxing.afanty.feedback.util;

import static org.junit.Assert.*;

import android.content.Context;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.File;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class FeedbackUtilsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void cacheDirSizesAndToast() {
        FeedbackCache.init(ctx);
        File dir = FeedbackCache.getFeedbackDir();
        assertEquals(new File(ctx.getCacheDir(), "feedback"), dir);
        assertTrue(dir.isDirectory());

        // Units step by 1024: values below 1024 print as whole bytes, and larger values print with
        // two decimals, so 1536 gives 1.50KB and 5<<30 gives 5.00GB.
        assertEquals("1023B", FeedbackUtils.formatSize(1023));
        assertEquals("1.50KB", FeedbackUtils.formatSize(1536));
        assertEquals("1.00MB", FeedbackUtils.formatSize(1024 * 1024));
        assertEquals("5.00GB", FeedbackUtils.formatSize(5L << 30));
        // 1.005 comes out as 1.01, so the two-place rounding goes up at the half.
        assertEquals("1.01", FeedbackUtils.formatDecimal(1.005));

        FeedbackUtils.showToast("sent");
        assertEquals("sent", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void trustedDomains() {
        // Accepted inputs are the allowed domain or any subdomain of it, with any letter case and
        // with or without a scheme, plus one separately listed domain.
        for (String ok : new String[]{"https://ride.example/a", "http://a.b.RIDE.example", "ride.example/a", "https://zmxy.com.cn"}) {
            assertTrue(ok, FeedbackUtils.isDomainAllowed(ok));
        }
        // Rejected inputs: null, empty, a host that only ends with the domain's letters, the
        // domain used as a label of another host, the domain appearing only in the path, and a URL
        // containing a space.
        for (String bad : new String[]{null, "", "https://xride.example", "https://ride.example.evil.com", "http://evil.com/ride.example", "http://a b"}) {
            assertFalse(bad, FeedbackUtils.isDomainAllowed(bad));
        }
        WebView web = new WebView(ctx);
        web.loadUrl("https://m.ride-pay.example/pay");
        // The WebView's current URL is the input checked here, and a null WebView is rejected.
        assertTrue(FeedbackUtils.isWebViewTrusted(web));
        assertFalse(FeedbackUtils.isWebViewTrusted(null));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("omegasdk");
        // The latest entry under this tag comes from the null WebView check, so a rejection logs
        // validateUrl:false.
        assertEquals("validateUrl:false", logs.get(logs.size() - 1).msg);
    }

    @Test
    public void mapToJson() {
        assertEquals("", JsonConverter.toJson(null));
        assertEquals("{}", JsonConverter.toJson(Collections.emptyMap()));
        Map<String, Object> inner = new LinkedHashMap<>();
        inner.put("l", Arrays.asList(1, true, "a", 2L, 1.5, Collections.singletonMap("k", 1f)));
        inner.put("flag", true);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("s", "x");
        map.put("m", inner);
        // The expected JSON drops Boolean values, both true in the list and the flag entry, while
        // keeping other types. It prints the Long 2 and the float 1f without decimals and keeps
        // LinkedHashMap's insertion order.
        assertEquals("{\"s\":\"x\",\"m\":{\"l\":[1,\"a\",2,1.5,{\"k\":1}]}}", JsonConverter.toJson(map));
    }
}
