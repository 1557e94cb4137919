/*
 * Routes many unrelated callback interfaces to one object. Each instance holds a delegate and an
 * integer kind, and each callback casts the delegate to the type that callback expects and
 * forwards to it. Methods shared by several interfaces, such as b, invoke and a, switch on kind to
 * choose the delegate type, so the kind given at construction must match the delegate or the cast
 * throws ClassCastException. The longest paths do three jobs: register a crash-report listener
 * with an analytics connector, post a gzip-compressed JSON report and map the reply to a status
 * result, and log an in-app message impression before passing it to listeners on a thread pool.
 */
package app.callbacks;

import android.util.Log;
import android.view.Display;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import b1.z_2;

import ba.o_2;

import com.applovin.exoplayer2.a.v_2;
import com.applovin.exoplayer2.c.i_2;
import com.applovin.exoplayer2.i.d_2;
import com.applovin.exoplayer2.m.m_2;
import com.google.android.exoplayer2.k_2;
import com.google.android.exoplayer2.r_2;
import com.google.android.exoplayer2.w_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.encoders.EncodingException;
import com.my.target.a4_2;
import com.my.target.a6_2;
import com.my.target.b0_2;
import com.my.target.d5_2;
import com.my.target.l2_2;
import com.my.target.n9_2;
import com.my.target.p9_2;
import com.my.target.q0_2;
import com.my.target.r0_2;
import com.my.target.v0_2;
import com.my.target.y6_2;
import com.yandex.div.evaluable.EvaluableException;
import com.yandex.div.view.tabs.TabView;

import fc.g;
import fc.h;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Objects;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import o4.e_2;

import okhttp3.Call;
import okhttp3.EventListener;

import p0.s_2;

import q2.l_2;

import app.cache.p0_2;
import app.cache.p_2;

import ua.j_2;

import w5.q_2;

import z1.t_2;

public final class CallbackDelegate implements BottomNavigationView.OnNavigationItemSelectedListener, i_2.a_2, m_2.b_2.a_2, l_2.b_2, l_2.a_2, t_2.a_2, e1.f_2.a_2, z5.a_2.a_3, jc.a_2, OnFailureListener, h, OnCompleteListener, a4_2.b_2, b0_2.e_2.a_2, v0_2.a_2, y6_2.a_2, p9_2.a_2, com.my.target.l_2.b_2, q0_2.a_2, j_2, TabView.b_2, EventListener.Factory {
    /**
     * Chooses the branch in the multi-case callbacks. The switches use 5, 6, 7, 11, 18 and 20, and
     * any other value falls to that switch's default.
     */
    public final int kind;
    /**
     * Stored as Object and cast on every call, so its real type must agree with kind and with
     * whichever interface the caller invokes.
     */
    public final Object delegate;

    public CallbackDelegate(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * With kind 11 the connector yields an analytics connector, and a listener is registered on it
     * first under origin "clx" and then under "crash". On success a receiver and a timed logger
     * are wired into both the listener and the delegate. Any other kind stores the connector's
     * value in field a of the delegate.
     */
    @Override
    public void b(z5.b_2 connector) {
        switch (this.kind) {
            case 11:
                m4.a_2 delegate = (m4.a_2) this.delegate;
                Objects.requireNonNull(delegate);
                o_2 logger = o_2.g;
                logger.c("AnalyticsConnector now available.");
                j4.a_2 analyticsConnector = (j4.a_2) connector.get();
                e_2 eventLogger = new e_2(analyticsConnector);
                m4.b_2 listener = new m4.b_2();
                j4.a_2.a_3 handle = analyticsConnector.a("clx", listener);
                // A null handle means registration under that origin failed. Null from both
                // origins wires nothing and only logs a warning.
                if (handle == null) {
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
                    }
                    // This is the fallback origin; success here alone triggers the update warning
                    // below.
                    handle = analyticsConnector.a("crash", listener);
                    if (handle != null) {
                        Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
                    }
                }

                if (handle != null) {
                    logger.c("Registered Firebase Analytics listener.");
                    o4.d receiver = new o4.d();
                    o4.c_2 timedLogger = new o4.c_2(eventLogger, 500, TimeUnit.MILLISECONDS);
                    // The delegate's monitor is held while its handlers in d are copied into the
                    // new receiver and the receiver and logger are published. Code that locks the
                    // same object therefore sees either the old pair or the complete new one.
                    synchronized (delegate) {
                        for (p4.a_2 handler : delegate.d) {
                            receiver.a(handler);
                        }

                        listener.b = receiver;
                        listener.a = timedLogger;
                        delegate.c = receiver;
                        delegate.b = timedLogger;
                    }
                } else {
                    logger.o("Could not register Firebase Analytics listener; a listener is already registered.");
                }
                return;

            default:
                u5.v0_2 delegate1 = (u5.v0_2) this.delegate;
                Objects.requireNonNull(delegate1);
                delegate1.a = connector.get();
        }
    }

    @Override
    public void c(g value) {
        // Only checks that field a of the delegate is non-null and throws NullPointerException if
        // it is not. The value itself is not used.
        Objects.requireNonNull(((q_2) this.delegate).a);
    }

    /**
     * The listener must be a w_2.d. It receives the player's field f together with the flags
     * wrapped in w_2.c_2.
     */
    @Override
    public void d(Object listener, q2.j_2 flags) {
        k_2 player = (k_2) this.delegate;
        ((w_2.d) listener).onEvents(player.f, new w_2.c_2(flags));
    }

    /**
     * Sends one report. The request holds the URL in a, the payload in b and an optional API key
     * in c. The result carries a status code, a redirect URL and a wait time. For example, a 301
     * with a Location header gives (301, that URL, 0), and a 200 gives (200, null, field a of the
     * parsed body).
     */
    public Object e(Object input) throws IOException {
        o0.b_2 backend = (o0.b_2) this.delegate;
        o0.b_2.a_2 request = (o0.b_2.a_2) input;
        Objects.requireNonNull(backend);
        HttpURLConnection httpURLConnection;
        String apiKey;
        aa.b_2.y("CctTransportBackend", "Making request to: %s", request.a);
        httpURLConnection = (HttpURLConnection) request.a.openConnection();
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // backend's field g_3.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(backend.g_3);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed here. Instead 301, 302 and 307 are returned with their
        // Location for the caller to act on.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.3"));
        // This header matches the GZIPOutputStream that the payload is written through below.
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        apiKey = request.c;
        // The key header is sent only when the request carries a key.
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }

        // Connection failures map to 500, encoding failures to 400.
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
             OutputStream outputStream2 = new GZIPOutputStream(outputStream)) {
            d5.a_2 encoder = backend.a;
            p0.o_2 payload = request.b;
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream2));
            ((f5.d) encoder).a(payload, writer);
        } catch (ConnectException | UnknownHostException connectException) {
            // This catch comes before the IOException one because both types are IOException
            // subclasses, so a host that cannot be reached is reported as 500 rather than 400.
            aa.b_2.D("CctTransportBackend", "Couldn't open connection, returning with 500", connectException);
            return new o0.b_2.b_3(500, null, 0L);
        } catch (EncodingException | IOException th) {
            aa.b_2.D("CctTransportBackend", "Couldn't encode request, returning with 400", th);
            return new o0.b_2.b_3(400, null, 0L);
        }

        int responseCode;
        responseCode = httpURLConnection.getResponseCode();
        aa.b_2.G("CctTransportBackend", "Status Code: " + responseCode);
        aa.b_2.G("CctTransportBackend", "Content-Type: " + httpURLConnection.getHeaderField("Content-Type"));
        aa.b_2.G("CctTransportBackend", "Content-Encoding: " + httpURLConnection.getHeaderField("Content-Encoding"));
        // Only these three codes carry a URL. Any other non-200 code, such as 303 or 308, returns
        // with no URL and a wait of zero.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String location = httpURLConnection.getHeaderField("Location");
            return new o0.b_2.b_3(responseCode, new URL(location), 0L);
        } else if (responseCode != 200) {
            return new o0.b_2.b_3(responseCode, null, 0L);
        } else {
            // The body is unzipped only when the reply declares gzip; otherwise the raw stream is
            // parsed.
            try (InputStream inputStream = httpURLConnection.getInputStream();
                 InputStream in = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                         ? new GZIPInputStream(inputStream)
                         : inputStream) {
                p0.m_2 response = (p0.m_2) s_2.a(new BufferedReader(new InputStreamReader(in)));
                // Field a of the parsed body becomes the wait time, which is nonzero only on this
                // 200 path.
                long waitMillis = response.a;
                return new o0.b_2.b_3(responseCode, null, waitMillis);
            }
        }
    }

    /**
     * Looks up a variable by name for expression evaluation. Both a missing variable and a null
     * value from c() throw EvaluableException, so the method never returns null.
     */
    @Override
    public Object get(String name) {
        q9.l_2 variableController = (q9.l_2) this.delegate;
        sa.d variable = variableController.a(name);
        Object value = null;
        if (variable != null) {
            value = variable.c();
        }

        if (value == null) {
            throw new EvaluableException("Unknown variable " + name, null, 2);
        }

        return value;
    }

    /**
     * Kinds 5 to 7 notify a player listener. Kind 5 sends the delegate's suppression reason m,
     * kind 6 sends the delegate itself as media metadata, and kind 7 sends field K of the
     * delegate's outer player. Any other kind calls r0 on the listener with the delegate.
     */
    @Override
    public void invoke(Object listener) {
        switch (this.kind) {
            case 5:
                z_2 delegate = (z_2) this.delegate;
                w_2.d playerListener = (w_2.d) listener;
                int size = k_2.h0;
                playerListener.onPlaybackSuppressionReasonChanged(delegate.m);
                return;

            case 6:
                r_2 delegate1 = (r_2) this.delegate;
                w_2.d metadataListener = (w_2.d) listener;
                int size1 = k_2.h0;
                metadataListener.onMediaMetadataChanged(delegate1);
                return;

            case 7:
                k_2.c_2 delegate2 = (k_2.c_2) this.delegate;
                ((w_2.d) listener).onMediaMetadataChanged(delegate2.this$0.K);
                return;

            default:
                c1.b_2.a_2 delegate3 = (c1.b_2.a_2) this.delegate;
                ((c1.b_2) listener).r0(delegate3);
        }
    }

    /**
     * Runs on any completion, success or failure, and cancels the scheduled future without
     * interrupting it if it is already running.
     */
    @Override
    public void onComplete(Task task) {
        ((ScheduledFuture) this.delegate).cancel(false);
    }

    /**
     * Passes the error to b first and only then calls a.
     */
    @Override
    public void onFailure(Exception e) {
        ((qc.c_2.a_2) this.delegate).b(e);
        ((qc.c_2.a_2) this.delegate).a();
    }

    /**
     * Logs an in-app message impression unless message.b.c is set. In either case it then queues a
     * notice of the message to every listener in metricsLogger.f.d.
     */
    @Override
    public void run() {
        p0_2 metricsLogger = ((p_2) this.delegate).f;
        y5.i_2 message = ((p_2) this.delegate).h;
        Objects.requireNonNull(metricsLogger);
        if (!message.b.c) {
            // Requests an id asynchronously, and its success listener receives the logger and the
            // message.
            metricsLogger.c.getId().addOnSuccessListener(new v_2(metricsLogger, message, 5));
            boolean isConversion;
            switch (message.a) {
                case CARD:
                    y5.f_2 cardImpression = (y5.f_2) message;
                    // A card counts as a conversion only when b is false for both g and h, and &
                    // evaluates both calls. For example, b(g) false and b(h) true gives true &
                    // false, which is false.
                    isConversion = !metricsLogger.b(cardImpression.g) & !metricsLogger.b(cardImpression.h);
                    break;

                case MODAL:
                    y5.j_2 modalImpression = (y5.j_2) message;
                    isConversion = !metricsLogger.b(modalImpression.g);
                    break;

                case BANNER:
                    y5.c_2 bannerImpression = (y5.c_2) message;
                    isConversion = !metricsLogger.b(bannerImpression.g);
                    break;

                case IMAGE_ONLY:
                    y5.h imageOnlyImpression = (y5.h) message;
                    isConversion = !metricsLogger.b(imageOnlyImpression.e);
                    break;

                // Any other message type logs an error and is recorded as not a conversion.
                default:
                    Log.e("FIAM.Headless", "Unable to determine if impression should be counted as conversion.");
                    isConversion = false;
                    break;
            }
            metricsLogger.c(message, "fiam_impression", isConversion);
        }

        for (u5.j_2.f_2 listener : metricsLogger.f.d.values()) {
            ThreadPoolExecutor threadPoolExecutor = u5.j_2.f;
            Objects.requireNonNull(listener);
            // Each listener is handed to the shared executor u5.j_2.f, so this loop returns
            // without waiting for the notices to run.
            threadPoolExecutor.execute(new androidx.browser.trusted.d(listener, message, 11));
        }
    }

    /**
     * Kinds 18 and 20 call static helpers on their delegate types, and any other kind calls a() on
     * the delegate as r0_2.
     */
    @Override
    public void a() {
        switch (kind) {
            case 18:
                b0_2.g((b0_2) this.delegate);
                return;
            case 20:
                l2_2.a((l2_2) this.delegate);
                return;
            default:
                ((r0_2) this.delegate).a();
        }
    }

    /**
     * The ad must be an a6_2, because it is cast before being passed with the delegate and the
     * string to a8.d.a.
     */
    @Override
    public void a(com.my.target.o_2 ad, String str) {
        a8.d.a((a8.d) this.delegate, (a6_2) ad, str);
    }

    @Override
    public void a(boolean visible) {
        ((n9_2) this.delegate).b(visible);
    }

    /**
     * Navigates to the destination whose id matches the item. The boolean returned tells the view
     * whether to show the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return NavigationUI.onNavDestinationSelected(item, (NavController) this.delegate);
    }

    @Override
    public void c() {
        ((a4_2) this.delegate).c();
    }

    /**
     * Returns the same listener instance for every Call.
     */
    @Override
    public EventListener create(Call call) {
        return (EventListener) this.delegate;
    }

    @Override
    public void d() {
        ((d5_2.e_2) this.delegate).a();
    }

    @Override
    public void onDefaultDisplayChanged(Display defaultDisplay) {
        m_2.a((m_2) this.delegate, defaultDisplay);
    }

    /**
     * The buffer must be a com.applovin.exoplayer2.i.k_2, or the cast fails.
     */
    @Override
    public void releaseOutputBuffer(i_2 buffer) {
        ((d_2) this.delegate).a((com.applovin.exoplayer2.i.k_2) buffer);
    }
}
