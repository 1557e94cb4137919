/*
 * Bundles several small callbacks into one class, with shared instances told apart by the kind
 * number passed to the constructor. Only validate and isValid branch on kind; the other interface
 * methods behave the same for every instance. The validators require non-empty strings and lists,
 * non-negative or positive integers and a positive double, passing string and list arguments to
 * AppUtils.checkParameterNotNull first. apply turns a Payload into bytes through the shared
 * PayloadEncoding encoder, while the continuation methods return fixed results.
 */
package app.cache;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

import parsing.ListCheck;
import parsing.Validator;
import utils.AppUtils;
import util.JsonExceptions;
import callbacks.Action;
import callbacks.Condition;
import transform.Transform;
import reporting.Reporter;
import serial.StreamEncoder;
import payload.Payload;
import encoding.PayloadEncoding;
import config.Config;

public final class CacheOps implements Action, Condition, Continuation, Transform, SuccessContinuation, Reporter, Validator, ListCheck {
    /**
     * Each constant is a shared instance whose number is its kind; kinds 7, 10, 12, 18 and 20 have
     * branches below but no constant, so they are only reachable through the public constructor.
     */
    public static final CacheOps INSTANCE_0 = new CacheOps(0);
    /**
     * Refers to the very same object as INSTANCE_0, so identity comparisons between the two are
     * true.
     */
    public static final CacheOps VARIANT_0 = INSTANCE_0;
    public static final CacheOps INSTANCE_1 = new CacheOps(1);
    public static final CacheOps INSTANCE_2 = new CacheOps(2);
    public static final CacheOps INSTANCE_3 = new CacheOps(3);
    public static final CacheOps INSTANCE_4 = new CacheOps(4);
    public static final CacheOps INSTANCE_5 = new CacheOps(5);
    public static final CacheOps INSTANCE_6 = new CacheOps(6);
    public static final CacheOps INSTANCE_8 = new CacheOps(8);
    public static final CacheOps INSTANCE_9 = new CacheOps(9);
    public static final CacheOps INSTANCE_11 = new CacheOps(11);
    public static final CacheOps INSTANCE_13 = new CacheOps(13);
    public static final CacheOps INSTANCE_14 = new CacheOps(14);
    public static final CacheOps INSTANCE_15 = new CacheOps(15);
    public static final CacheOps INSTANCE_16 = new CacheOps(16);
    public static final CacheOps INSTANCE_17 = new CacheOps(17);
    public static final CacheOps INSTANCE_19 = new CacheOps(19);
    public static final CacheOps INSTANCE_21 = new CacheOps(21);
    public static final CacheOps INSTANCE_22 = new CacheOps(22);
    public static final CacheOps INSTANCE_23 = new CacheOps(23);
    public static final CacheOps INSTANCE_24 = new CacheOps(24);
    public static final CacheOps INSTANCE_25 = new CacheOps(25);
    public static final CacheOps INSTANCE_26 = new CacheOps(26);
    public static final CacheOps INSTANCE_27 = new CacheOps(27);
    public static final CacheOps INSTANCE_29 = new CacheOps(29);

    // Selects which behaviour the shared interface methods use.
    public final int kind;

    public CacheOps(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object obj) {
        // Unboxes and inverts, so false passes and true fails; null throws on unboxing and a
        // non-Boolean throws ClassCastException.
        return !((Boolean) obj).booleanValue();
    }

    @Override
    public final Object apply(Object obj) {
        Payload payload = (Payload) obj;
        Objects.requireNonNull(payload);
        StreamEncoder encoder = PayloadEncoding.ENCODER;
        Objects.requireNonNull(encoder);
        // The buffer is created per call, so concurrent calls on a shared instance never share
        // output.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // If encoding throws IOException it is dropped, and whatever bytes were written before the
        // failure, possibly none, are returned.
        try {
            encoder.encode(payload, byteArrayOutputStream);
        } catch (IOException unused) {
        }
        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public final void run() {
        JsonExceptions.log("Wrote to cache");
    }

    @Override
    public final Task then(Object obj) {
        Config config = (Config) obj;
        // The argument is only cast, so a non-Config throws ClassCastException; the returned task
        // is already complete with a null result.
        return Tasks.forResult(null);
    }

    @Override
    public final Object then(Task task) {
        // Ignores the incoming task, including whether it failed, and always yields the boxed
        // Integer 403.
        return 403;
    }

    @Override
    public final boolean report(String str) {
        // Every string gets false, whatever its content.
        return false;
    }

    @Override
    public final boolean validate(Object obj) {
        switch (this.kind) {
            case 8:
                // Kind 8 accepts any non-null value of any type.
                AppUtils.checkParameterNotNull(obj, "");
                return true;
            case 9:
                String str = (String) obj;
                AppUtils.checkParameterNotNull(str, "");
                // For kind 9, length > 0 is the same test as the length >= 1 used by the other
                // string kinds: "a" passes, "" fails.
                return str.length() > 0;
            case 10:
                String str2 = (String) obj;
                AppUtils.checkParameterNotNull(str2, "");
                return str2.length() >= 1;
            case 11:
                String str3 = (String) obj;
                AppUtils.checkParameterNotNull(str3, "");
                return str3.length() >= 1;
            case 12:
                // Integer kinds accept zero: 0 passes, -1 fails; with no null check first, a null
                // argument throws while unboxing.
                int intValue = ((Integer) obj).intValue();
                return intValue >= 0;
            case 13:
                int intValue2 = ((Integer) obj).intValue();
                return intValue2 >= 0;
            case 14:
                int intValue3 = ((Integer) obj).intValue();
                return intValue3 >= 0;
            case 15:
                String str4 = (String) obj;
                AppUtils.checkParameterNotNull(str4, "");
                return str4.length() >= 1;
            case 16:
                String str5 = (String) obj;
                AppUtils.checkParameterNotNull(str5, "");
                return str5.length() >= 1;
            case 17:
                String str6 = (String) obj;
                AppUtils.checkParameterNotNull(str6, "");
                return str6.length() >= 1;
            case 18:
                String str7 = (String) obj;
                AppUtils.checkParameterNotNull(str7, "");
                return str7.length() >= 1;
            case 20:
                int intValue4 = ((Integer) obj).intValue();
                return intValue4 >= 0;
            case 21:
                int intValue5 = ((Integer) obj).intValue();
                return intValue5 >= 0;
            case 22:
                int intValue6 = ((Integer) obj).intValue();
                return intValue6 >= 0;
            case 23:
                // Kind 23 alone reads a Double and rejects zero: 0.0 fails, 0.5 passes; NaN also
                // fails because every comparison with NaN is false.
                double doubleValue = ((Double) obj).doubleValue();
                return doubleValue > 0.0d;
            case 24:
                int intValue7 = ((Integer) obj).intValue();
                // Kind 24 is stricter than the other integer kinds: 0 fails, 1 passes.
                return intValue7 > 0;
            case 25:
                int intValue8 = ((Integer) obj).intValue();
                return intValue8 >= 0;
            case 26:
                int intValue9 = ((Integer) obj).intValue();
                return intValue9 >= 0;
            default:
                // Every kind without its own case, including the constants 0 to 6, 19, 27 and 29,
                // is checked here as a non-negative integer.
                int intValue11 = ((Integer) obj).intValue();
                return intValue11 >= 0;
        }
    }

    @Override
    public final boolean isValid(List list) {
        switch (this.kind) {
            case 7:
                // Kind 7 returns true for anything, even null, because it returns before any null
                // check.
                return true;
            case 19:
                AppUtils.checkParameterNotNull(list, "");
                return list.size() >= 1;
            case 27:
                AppUtils.checkParameterNotNull(list, "");
                return list.size() >= 1;
            default:
                AppUtils.checkParameterNotNull(list, "");
                // All other kinds, including 19 and 27, need a non-null list with at least one
                // element: [] fails, [x] passes.
                return list.size() >= 1;
        }
    }
}
