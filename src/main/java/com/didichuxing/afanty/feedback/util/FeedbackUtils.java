/*
 * Static helpers for the feedback screens: reading the platform SDK level, formatting byte counts
 * as B/KB/MB/GB text with two decimals, showing a short toast, and checking a WebView's current
 * URL against a fixed domain whitelist. isWebViewTrusted reads the URL and hands it to
 * isDomainAllowed, which rebuilds the whitelist and matches the parsed host against each entry.
 */
package com.didichuxing.afanty.feedback.util;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;

import java.math.BigDecimal;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class FeedbackUtils {

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String formatDecimal(double value) {
        String ret = "";
        // Builds from the double's string form, not its binary value, so 1.005 becomes "1.005" and
        // rounds half up to 1.01 rather than 1.00; the result always has two decimal places.
        BigDecimal bigDecimal = new BigDecimal("" + value);
        BigDecimal decimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        ret = decimal.toPlainString();
        return ret;
    }

    /**
     * @param lenByte 单位: B
     */
    public static String formatSize(long lenByte) {
        String ret = "";
        // Picks the largest unit whose value reaches 1: 512 stays "512B", 1536 gives 1.5 KB and
        // prints "1.50KB", 1572864 gives 1.5 MB and prints "1.50MB"; anything of 1 GB or more is
        // printed in GB.
        double fLenKB = lenByte / 1024.0;
        if (fLenKB < 1.0) {
            ret = lenByte + "B";
            return ret;
        }
        double fLenMB = lenByte / (1024 * 1024.0);
        if (fLenMB < 1.0) {
            ret = formatDecimal(fLenKB) + "KB";
            return ret;
        }
        double fLenGB = lenByte / (1024 * 1024 * 1024.0);
        if (fLenGB < 1.0) {
            ret = formatDecimal(fLenMB) + "MB";
            return ret;
        }

        ret = formatDecimal(fLenGB) + "GB";
        return ret;
    }

    public static void showToast(String msg) {
        // Takes its context from SwarmUtil.getApplication(), not from a caller-supplied one.
        Toast.makeText(SwarmUtil.getApplication(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 是否为信任的WebView
     */
    public static boolean isWebViewTrusted(WebView webView) {
        boolean isTrusted = false;
        // A null WebView, or a URL that fails the domain check, yields false; the URL itself is
        // logged only when the view exists.
        if (webView != null) {
            String absoluteUrl = webView.getUrl();
            FeedbackLog.info("validateUrl:" + absoluteUrl);

            isTrusted = isDomainAllowed(absoluteUrl);
        }
        FeedbackLog.info("validateUrl:" + isTrusted);
        return isTrusted;
    }

    private static List<String> domainWhitelist;

    private static List<String> buildDomainWhitelist() {
        // Replaces the static list with a fresh one on every call, so each isDomainAllowed call
        // works on a newly built list.
        domainWhitelist = new ArrayList<String>();
        domainWhitelist.add("carforum.example");
        domainWhitelist.add("cmbchina.com");
        domainWhitelist.add("common.bikeshare.example");
        domainWhitelist.add("short.example");
        domainWhitelist.add("ride-food.example");
        domainWhitelist.add("ride.example");
        domainWhitelist.add("ride-lift.example");
        domainWhitelist.add("ride-travel.example");
        domainWhitelist.add("ride-mobility.example");
        domainWhitelist.add("ride-openapi.example");
        domainWhitelist.add("ride-pay.example");
        domainWhitelist.add("ride-auto.example");
        domainWhitelist.add("ride-business.example");
        domainWhitelist.add("ride-static.example");
        domainWhitelist.add("ride-taxi.example");
        domainWhitelist.add("pubstatic.cab.example");
        domainWhitelist.add("toll.example");
        domainWhitelist.add("graph.qq.com");
        domainWhitelist.add("portal.ride-tech.example");
        domainWhitelist.add("quick-taxi.example");
        domainWhitelist.add("partner.bikeshare.example");
        domainWhitelist.add("partner.bikeshare.example");
        domainWhitelist.add("qa-common.bikeshare.example");
        domainWhitelist.add("render-pre.alipay.com");
        domainWhitelist.add("render.alipay.com");
        domainWhitelist.add("labs.example");
        domainWhitelist.add("s.ride.example");
        domainWhitelist.add("trial.ride-tech.example");
        domainWhitelist.add("cab.example");
        domainWhitelist.add("paybridge.example");
        domainWhitelist.add("car-service.example");
        domainWhitelist.add("ride-tech.example");
        domainWhitelist.add("minibird.example");
        domainWhitelist.add("shuttle.example");
        domainWhitelist.add("underwriter.example");
        domainWhitelist.add("zmxy.com.cn");
        return domainWhitelist;
    }

    /** Whether the host of the given URL is a whitelisted domain or one of its subdomains. */
    public static boolean isDomainAllowed(String uri) {
        List<String> allowedDomains = buildDomainWhitelist();
        for (String allowedDomain : allowedDomains) {
            URI contentUri;
            try {
                contentUri = new URI(uri);
                String scheme = contentUri.getScheme();
                if (scheme == null) {
                    uri = "http://" + uri;
                    contentUri = new URI(uri);
                }
                String host = contentUri.getHost();
                if (TextUtils.isEmpty(host)) {
                    // A URL with no host stops the whole loop, not just this entry, so the method
                    // returns false.
                    break;
                }
                host = host.toLowerCase();
                allowedDomain = allowedDomain.toLowerCase();
                // Requiring the dot means "api.ride.example" matches "ride.example" while
                // "myride.example" does not; matching is case-insensitive.
                if (host.endsWith("." + allowedDomain) || host.equals(allowedDomain)) {
                    return true;
                }
            } catch (Exception e) {
                // Any parse failure, including a null uri, ends the loop and returns false.
                break;
            }
        }
        return false;
    }

}
