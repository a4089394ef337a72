/*
 * Covers the home utility helpers. These are the ad-track requests sent to the stub server, the
 * brace markup HtmlTextUtils turns into coloured or bold HTML, and splitBraceParts. They also
 * include the default-colour span, countdown formatting, UrlBuilder and the server constants.
 * htmlTextRules changes the shared default colour in ConfigProvider and restores it in finally, so
 * later tests see the original value.
 */
package com.didi.sdk.business.core.home.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.didi.sdk.business.api.ConfigProvider;
import com.peltelin.driver.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeUtilsTest {

    @Test
    public void adTrackPostsEachUrlWithServerTimeForAdHost() throws Exception {
        TestServer.start();
        long start = System.currentTimeMillis();
        // A null list is accepted and sends nothing.
        AdTrackHelper.doSendReq(null);
        // The empty entry is skipped, so exactly two requests reach the server.
        AdTrackHelper.doSendReq(new ArrayList<>(Arrays.asList(
                "https://ads.example/imp?id=7", "", "https://sub.ads.example/click?id=8")));
        // Requests are sent asynchronously; await polls until both have arrived.
        TestServer.await(() -> adRequests().size() == 2);
        // The stub server sees the original host as the first path segment.
        StubServer.Request ad = adRequests().stream().filter(r -> r.path.equals("/ads.example/imp")).findFirst().get();
        StubServer.Request sub = adRequests().stream().filter(r -> r.path.startsWith("/sub.")).findFirst().get();
        assertEquals("POST", ad.method);
        assertEquals("7", ad.params.get("id"));
        // Only the exact ads.example host gets an st parameter, a millisecond time no earlier than
        // the test start; the sub-domain request gets none.
        assertTrue(Long.parseLong(ad.params.get("st")) >= start);
        assertEquals("POST", sub.method);
        assertFalse(sub.params.containsKey("st"));
    }

    private static List<StubServer.Request> adRequests() {
        // Matches any host ending in ads.example, including the sub-domain.
        return StubServer.received().stream().filter(r -> r.path.contains("ads.example/")).collect(Collectors.toList());
    }

    @Test
    public void htmlTextRules() {
        ConfigProvider config = ConfigProvider.getInstance();
        String saved = config.getDefaultColor();
        try {
            // An 8-digit colour drops its leading alpha byte, so "#80ff8080" becomes "#ff8080";
            // braces mark the coloured part and "\n" becomes "<br>".
            config.setDefaultColor("#80ff8080");
            assertEquals("a<font color='#ff8080'>5</font>b<br>c", HtmlTextUtils.toDefaultColorHtml("a{5}b\nc"));
            config.setDefaultColor("#123456");
            assertEquals("<font color='#123456'>x</font>", HtmlTextUtils.toDefaultColorHtml("{x}"));
            ShadowLog.clear();
            // A 4-digit colour is rejected with a logged message and the fallback "#46648C" is
            // used; the 7-digit one below falls back the same way.
            config.setDefaultColor("#1234");
            assertEquals("<font color='#46648C'>x</font>", HtmlTextUtils.toDefaultColorHtml("{x}"));
            assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("不合法的十六进制颜色值")));
            config.setDefaultColor("#1234567");
            assertEquals("<font color='#46648C'>x</font>", HtmlTextUtils.toDefaultColorHtml("{x}"));

            config.setDefaultColor("#ff0000");
            // With true, the braced part is both coloured and bold in the returned Spanned, and
            // text outside the braces gets no colour span.
            Spanned strong = (Spanned) HtmlTextUtils.toHtmlText("a{b}", true);
            assertEquals("ab", strong.toString());
            assertEquals(0xFFFF0000, strong.getSpans(1, 2, ForegroundColorSpan.class)[0].getForegroundColor());
            assertEquals(Typeface.BOLD, strong.getSpans(1, 2, StyleSpan.class)[0].getStyle());
            assertEquals(0, strong.getSpans(0, 1, ForegroundColorSpan.class).length);
        } finally {
            config.setDefaultColor(saved);
        }
        // The literal text "null" comes back unchanged as a String.
        assertEquals("null", HtmlTextUtils.toHtmlText("null", "#000000", false));
        // Blank input is returned as is.
        assertEquals(" ", HtmlTextUtils.toBoldHtml(" "));
        // Text outside the braces is wrapped in b tags, including the empty part before the brace;
        // the braced part is shrunk by three nested small tags.
        assertEquals("<b></b><small><small><small>3</small></small></small><b>km</b>",
                HtmlTextUtils.toBoldMarkup("{3}km"));
        // Bold applies only outside the braces: "g" at index 0 is bold, while the braced "3" at
        // index 3 is not.
        Spanned bold = (Spanned) HtmlTextUtils.toBoldHtml("go {3}km");
        assertEquals(Typeface.BOLD, bold.getSpans(0, 1, StyleSpan.class)[0].getStyle());
        assertEquals(0, bold.getSpans(3, 4, StyleSpan.class).length);

        // Empty input gives null. With a brace pair, the result is the text before the brace plus
        // the brace contents, and anything after the closing brace is dropped. Inputs without a
        // usable pair split as shown: "105" gives "10" and "5", "12}{" gives "12" and "}{", and
        // one character gives itself with null.
        assertNull(HtmlTextUtils.splitBraceParts(""));
        assertArrayEquals(new String[]{"", "1,4,5,8"}, HtmlTextUtils.splitBraceParts("{1,4,5,8}"));
        assertArrayEquals(new String[]{"ab", "1"}, HtmlTextUtils.splitBraceParts("ab{1}c"));
        assertArrayEquals(new String[]{"10", "5"}, HtmlTextUtils.splitBraceParts("105"));
        assertArrayEquals(new String[]{"12", "}{"}, HtmlTextUtils.splitBraceParts("12}{"));
        assertArrayEquals(new String[]{"7", null}, HtmlTextUtils.splitBraceParts("7"));
    }

    @Test
    public void colourTimeAndUrlHelpers() {
        Spanned coloured = (Spanned) DefaultColorUtils.toDefaultColorText("hi");
        // The default-colour span uses the same 0xFF46648C seen as the fallback above.
        assertEquals(0xFF46648C, coloured.getSpans(0, 2, ForegroundColorSpan.class)[0].getForegroundColor());

        assertEquals("01:00", TimeConvertUtils.INSTANCE.getFormattedCountdown(60_000));
        // Milliseconds are truncated: 250999 ms is 250 s, that is 4 min 10 s.
        assertEquals("04:10", TimeConvertUtils.INSTANCE.getFormattedCountdown(250_999));
        // Hours are dropped: 3661000 ms is 1 h 1 min 1 s and shows as "01:01".
        assertEquals("01:01", TimeConvertUtils.INSTANCE.getFormattedCountdown(3_661_000));

        // An empty key or a null value adds nothing. The true flag encodes the value, giving %20
        // for space and %2B for plus, while "d e" without the flag stays raw.
        assertEquals("h/p?a=1&b=x%20y%2B&c=d e", new UrlBuilder("h/p").appendParam("a", "1")
                .appendParam("", "v").appendParam("k", null).appendParam("b", "x y+", true)
                .appendParam("c", "d e").getUrl());
        // A base already ending in "?" gets no second one, and an empty base gets no "?" at all.
        assertEquals("h/p?k=v", new UrlBuilder("h/p?").appendParam("k", "v").getUrl());
        assertEquals("k=v", new UrlBuilder("").appendParam("k", "v").getUrl());

        assertEquals("https://api.service.example/biz-api/v1/driver/", ServerConstants.DRIVER_API_URL);
        assertEquals("https://api.service.example/biz-api/v1/hermes/", ServerConstants.API_HERMES_URL);
        assertEquals("https://api.service.example/biz-api/v1/", ServerConstants.API_BASE_URL);
        assertEquals("https://api.service.example/biz-api/v2/other/", ServerConstants.API_OTHER_URL);
        assertEquals("https://epassport.service.example", ServerConstants.EPASSPORT_HOST);
        assertEquals("https://pay.service.example", ServerConstants.PAY_HOST);
    }
}
