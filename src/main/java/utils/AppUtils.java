/*
 * Static helpers used across the app, grouped by concern. The null and argument checks throw after
 * passing the exception through trimStackTrace, so the reported trace starts at the calling code
 * rather than inside this class. The JSON wrapper helpers lock the wrapper's field a around each
 * read or write, and report failures as defaults, empty wrappers or false instead of throwing. The
 * FieldDescriptor readers resolve a field against a JSONObject in a fixed order: an override in
 * the JSON first, then the descriptor's stored value, then a referenced key. The rest covers
 * expression-error messages, continuation setup, and small view, stream, byte and comparison
 * utilities.
 */
package utils;

import android.content.ContentValues;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.support.v4.media.a_2;
import android.support.v4.media.b_2;
import android.support.v4.media.c_2;
import android.support.v4.media.d;
import android.support.v4.media.e_2;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.transition.Transition;
import androidx.transition.TransitionSet;

import app.validation.ActionData;

import allocation.ByteAllocator;

import buffers.BufferAllocator;
import buffers.BufferFactory;

import builders.StringAppender;

import com.adcolony.sdk.m1_2;
import com.adcolony.sdk.o1_2;
import com.google.android.play.core.assetpacks.e0_2;
import com.yandex.div.evaluable.EvaluableException;
import com.yandex.div.json.ParsingException;

import completions.ContextCompletion;
import completions.UnconfinedCompletion;

import continuations.CreateableLambda;
import continuations.InterceptableContinuation;

import coroutine.BooleanHolder;
import coroutine.WrappedValue;

import db.DictValue;

import errors.JsonExceptions;

import fields.FieldDescriptor;

import functions.JsonReader;
import functions.SuspendFunction;
import functions.UndeliveredHandler;

import i9.i0_2;

import id.Continuation2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import kotlin.KotlinNullPointerException;
import kotlin.Pair;
import kotlin.UninitializedPropertyAccessException;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.UndeliveredElementException;

import lists.ListJoiner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import parsing.JsonParser;
import parsing.ParseContext;
import parsing.ParsedValue;
import parsing.Validator;

import pooling.PooledBuffer;

import providers.Provider;

import scope.ActionContext;
import scope.ScopeContext;

import strings.MessageBuilder;

import tokens.Token;

import types.ValueType;
import types.ValueTypeNamer;

import values.ColorValue;
import values.TimeRecord;

/**
 * Implements Provider through createValue and BufferFactory through allocate. Every other member
 * is static and needs no instance.
 */
public class AppUtils implements Provider, BufferFactory {

    public static AppUtils sharedInstance;
    public static final Symbol COMPLETING_ALREADY = new Symbol("COMPLETING_ALREADY");
    public static final Symbol COMPLETING_WAITING_CHILDREN = new Symbol("COMPLETING_WAITING_CHILDREN");
    public static final Symbol COMPLETING_RETRY = new Symbol("COMPLETING_RETRY");
    public static final Symbol TOO_LATE_TO_CANCEL = new Symbol("TOO_LATE_TO_CANCEL");
    public static final Symbol SEALED = new Symbol("SEALED");
    public static final BooleanHolder FALSE_BOX = new BooleanHolder(false);
    public static final BooleanHolder TRUE_BOX = new BooleanHolder(true);
    public static final AppUtils INSTANCE = new AppUtils();

    public AppUtils() {}

    /**
     * Runs the handler for an element that was never delivered and folds any failure into one
     * exception that the caller keeps and passes back in on the next call. If the handler
     * succeeds, the incoming value is returned unchanged, which may be null. The first failure
     * creates a new UndeliveredElementException naming the element, with the throwable as its
     * cause. A later failure is handed to e0_2.b together with the existing exception, and that
     * existing exception is returned. If the throwable is already the existing exception's cause,
     * a fresh exception replaces it, so that throwable is not attached a second time.
     */
    public static final UndeliveredElementException callUndeliveredElementHandler(final UndeliveredHandler undeliveredHandler, final Object element, UndeliveredElementException undeliveredElementException) {
        try {
            undeliveredHandler.invoke(element);
        } catch (Throwable e) {
            if (undeliveredElementException != null && undeliveredElementException.getCause() != e) {
                e0_2.b(undeliveredElementException, e);
            } else {
                undeliveredElementException = new UndeliveredElementException(concatToString("Exception in undelivered element handler for ", element), e);
            }
        }
        return undeliveredElementException;
    }
    /**
     * Looks up the child by id inside viewGroup, so the id must belong to that hierarchy.
     */
    public static final TextView bindTextView(final ViewGroup viewGroup, final String text, final float textSize, final int viewId) {
        final TextView textView = viewGroup.findViewById(viewId);
        if (textView != null) {
            // Null or empty text hides the view with GONE and returns null. A missing view
            // also returns null.
            final boolean empty = text == null || text.length() == 0;
            if (!empty) {
                textView.setText(text);
                // The size is applied in scaled-pixel units, so it follows the user's font-scale
                // setting. For example, 14f stays 14 sp.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                return textView;
            }
            textView.setVisibility(View.GONE);
        }
        return null;
    }
    /**
     * Always starts from null. The passed exception and mask are not read, so a failure here never
     * joins an earlier exception.
     */
    public static UndeliveredElementException callUndeliveredElementHandlerOrNull(UndeliveredHandler undeliveredHandler, Object element, UndeliveredElementException undeliveredElementException, int mask) {
        return callUndeliveredElementHandler(undeliveredHandler, element, null);
    }

    public static StringBuilder messageBuilder(String str) {
        return MessageBuilder.builderOf(str);
    }


    /**
     * Returns true only when three things hold: the authority equals "download" exactly
     * (case-sensitive), a url query parameter is present, and the facade is a ScopeContext. A null
     * uri gives false. A null facade throws before the uri is examined. For example, a uri with
     * authority download and query url=x passes, while the same uri with only id=x fails.
     */
    public static final boolean isDownloadActionUri(final Uri uri, final i0_2 divViewFacade) {
        checkParameterNotNull(divViewFacade, "divViewFacade");
        String authority;
        if (uri == null) {
            authority = null;
        } else {
            authority = uri.getAuthority();
        }
        return authority != null && equalsNullSafe("download", authority) && uri.getQueryParameter("url") != null && divViewFacade instanceof ScopeContext;
    }

    /**
     * Throws IllegalArgumentException with no message when the condition is false, and returns
     * normally otherwise.
     */
    public static void checkArgument(boolean condition) {
        if (condition) {
        } else {
            throw new IllegalArgumentException();
        }

    }
    /**
     * The key is checked first, so when both key and value are null the message reports the null
     * key. The builder is presized to the 24 characters of fixed text plus the value's text
     * length.
     */
    public static void checkKeyAndValueNotNull(Object object, Object object2) {
        if (object == null) {
            String value = String.valueOf(object2);
            throw new NullPointerException(new StringBuilder(value.length() + 24).append("null key in entry: null=").append(value).toString());
        }
        if (object2 != null) {
        } else {
            String key = String.valueOf(object);
            throw new NullPointerException(c_2.k(key.length() + 26, "null value in entry: ", key, "=null"));
        }

    }
    /**
     * Same check as checkNotNullWithName but throws IllegalStateException, for state that should
     * already exist rather than an argument.
     */
    public static void checkStateNotNull(Object object, String string) {
        if (object != null) {
        } else {
            IllegalStateException exception = new IllegalStateException(d.j(string, " must not be null"));
            trimStackTrace(exception, AppUtils.class.getName());
            throw exception;
        }

    }


    /**
     * Returns the value unchanged so the check can be used inline. Zero passes. For -1 the message
     * reads name followed by " cannot be negative but was: -1".
     */
    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            String errorMessage = new StringBuilder(name.length() + 40).append(name).append(" cannot be negative but was: ").append(value).toString();
            throw new IllegalArgumentException(errorMessage);
        } else {
            return value;
        }
    }

    /**
     * Throws a NullPointerException with no message. The trim removes this class's frames, so the
     * top frame is the caller.
     */
    public static void checkNotNull(Object object) {
        if (object == null) {
            NullPointerException exception = new NullPointerException();
            trimStackTrace(exception, AppUtils.class.getName());
            throw exception;
        }

    }
    public static void checkNotNullWithMessage(Object object, String errmsgStr) {
        if (object == null) {
            NullPointerException exception = new NullPointerException(errmsgStr);
            trimStackTrace(exception, AppUtils.class.getName());
            throw exception;
        }

    }
    /**
     * The message is built from the name and " must not be null". The trace is trimmed the same
     * way as the other checks.
     */
    public static void checkNotNullWithName(Object object, String string) {
        if (object != null) {
        } else {
            NullPointerException exception = new NullPointerException(d.j(string, " must not be null"));
            trimStackTrace(exception, AppUtils.class.getName());
            throw exception;
        }

    }
    /**
     * The message names the calling method through nullParameterMessage. requireParameterNonNull
     * builds the same message but throws IllegalArgumentException instead.
     */
    public static void checkParameterNotNull(Object object, String string) {
        if (object == null) {
            NullPointerException exception = new NullPointerException(nullParameterMessage(string));
            trimStackTrace(exception, AppUtils.class.getName());
            throw exception;
        }

    }
    public static void requireParameterNonNull(Object object, String string) {
        if (object != null) {
        } else {
            IllegalArgumentException exception = new IllegalArgumentException(nullParameterMessage(string));
            trimStackTrace(exception, AppUtils.class.getName());
            throw exception;
        }

    }
    /**
     * Returns a copy of the descriptor carrying the overridable flag. Undefined and null descriptors
     * hold no value: with the flag set the result is NullField, otherwise UndefinedField.
     */
    public static final FieldDescriptor withOverridable(FieldDescriptor fieldDescriptor, final boolean overridable) {
        // Starts from UndefinedField. That value is kept only when the input holds no value and
        // the flag is false.
        FieldDescriptor result = FieldDescriptor.UndefinedField.INSTANCE;
        // Valued descriptors are copied: the stored value or reference is kept and only the
        // overridable flag changes.
        if (!equalsNullSafe(fieldDescriptor, result) && !equalsNullSafe(fieldDescriptor, FieldDescriptor.NullField.INSTANCE)) {
            if (fieldDescriptor instanceof FieldDescriptor.ValueField) {
                result = new FieldDescriptor.ValueField<>(overridable, ((FieldDescriptor.ValueField) fieldDescriptor).value);
            } else {
                // Only ValueField and ReferenceField carry data. Any other subtype is rejected
                // rather than silently losing its content.
                if (!(fieldDescriptor instanceof FieldDescriptor.ReferenceField)) {
                    throw new IllegalStateException("Unknown field type");
                }
                result = new FieldDescriptor.ReferenceField<>(overridable, ((FieldDescriptor.ReferenceField) fieldDescriptor).reference);
            }
        } else if (overridable) {
            result = FieldDescriptor.NullField.INSTANCE;
        }
        return result;
    }
    /**
     * Arguments go to ActionContext in the order scope log id, data tag id, action log id. A null
     * data tag id throws a NullPointerException naming "id".
     */
    public static final ActionContext createActionContext(final ScopeContext scopeContext, final ActionData actionData) {
        checkParameterNotNull(scopeContext, "scope");
        checkParameterNotNull(actionData, "action");
        String logId = scopeContext.getLogId();
        String actionLogId = actionData.logId;
        String id = scopeContext.getDataTag().id;
        checkNotNullWithName(id, "id");
        return new ActionContext(logId, id, actionLogId);
    }
    public static final Continuation2 createCoroutineUnintercepted(final SuspendFunction suspendFunction, final Object receiver, final Continuation2 continuation2) {
        final Continuation2 continuation3;
        // "<this>" is the name that appears in the message when the receiver function is null.
        checkParameterNotNull(suspendFunction, "<this>");
        checkParameterNotNull(continuation2, "completion");
        // A lambda that can create itself builds the continuation directly. Otherwise the function
        // is wrapped, with a separate wrapper when the completion's context is
        // EmptyCoroutineContext.INSTANCE.
        if (suspendFunction instanceof CreateableLambda) {
            continuation3 = ((CreateableLambda) suspendFunction).create(receiver, continuation2);
        } else {
            final CoroutineContext context = continuation2.getContext();
            if (context == EmptyCoroutineContext.INSTANCE) {
                continuation3 = new UnconfinedCompletion(continuation2, suspendFunction, receiver);
            } else {
                continuation3 = new ContextCompletion(continuation2, context, suspendFunction, receiver);
            }
        }
        return continuation3;
    }

    // Names the caller of the null check, four frames up the stack.
    public static String nullParameterMessage(String paramName) {
        // The fixed index assumes exactly one check method sits between the caller and this
        // method, as with checkParameterNotNull and requireParameterNonNull. Calling this from any
        // other depth names a different frame.
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[4];
        return c_2.p("Parameter specified as non-null is null: method ", stackTraceElement.getClassName(), ".", stackTraceElement.getMethodName(), ", parameter ").append(paramName).toString();
    }
    /**
     * Synchronizes on the wrapper's field a. Each of these helpers takes the same lock, so a read
     * here cannot interleave with a put through another helper on the same wrapper.
     */
    public static int getInt(o1_2 jsonWrapper, String key) {
        synchronized(jsonWrapper.a) {
            return jsonWrapper.a.optInt(key);
        }
    }
    /**
     * Produces a printable, quoted-literal form of the bytes. Quote, apostrophe and backslash get
     * a leading backslash, and control bytes 7 to 13 get their letter escapes. Other bytes from 32
     * to 126 are copied as characters, and everything else becomes a backslash with three octal
     * digits. The builder is presized to one character per byte and grows when escapes need more.
     */
    public static String escapeByteString(v6.d bytes) {
        StringBuilder sb = new StringBuilder(bytes.size());
        int i = 0;

        while(i < bytes.size()) {
            byte b = bytes.c(i);
            if (b != 34) {
                if (b != 39) {
                    if (b != 92) {
                        switch(b) {
                            case 7:
                                sb.append("\\a");
                                break;
                            case 8:
                                sb.append("\\b");
                                break;
                            case 9:
                                sb.append("\\t");
                                break;
                            case 10:
                                sb.append("\\n");
                                break;
                            case 11:
                                sb.append("\\v");
                                break;
                            case 12:
                                sb.append("\\f");
                                break;
                            case 13:
                                sb.append("\\r");
                                break;
                            default:
                                if (b >= 32 && b <= 126) {
                                    sb.append((char)b);
                                } else {
                                    // Three-digit octal escape
                                    sb.append('\\');
                                    // Negative bytes always reach this branch because they fail
                                    // the 32 check. The first digit is masked to two bits because
                                    // a byte has only eight. Worked example: byte -1 gives 3, 7,
                                    // 7, so "\377". Byte 0 gives "\000", and byte 127 gives
                                    // "\177".
                                    sb.append((char)((b >>> 6 & 3) + 48));
                                    sb.append((char)((b >>> 3 & 7) + 48));
                                    sb.append((char)((b & 7) + 48));
                                }
                        }
                    } else {
                        sb.append("\\\\");
                    }
                } else {
                    sb.append("\\'");
                }
            } else {
                sb.append("\\\"");
            }

            ++i;
        }

        return sb.toString();
    }
    /**
     * Walks from the view up to the root and overwrites the result at every view that is not laid
     * out. It therefore returns the topmost such view, not the nearest one. For example, with an
     * unlaid child, a laid-out parent and an unlaid grandparent, the grandparent is returned.
     * Returns null when every view on the path is laid out.
     */
    public static final View findFirstNotLaidOutAncestor(final View view) {
        View outermost = null;
        View current = view;
        while (current != null) {
            if (!current.isLaidOut()) {
                outermost = current;
            }
            final ViewParent parent = current.getParent();
            // The walk stops at the first parent that is not a View.
            if (parent instanceof View) {
                current = (View) parent;
            } else {
                current = null;
            }
        }
        return outermost;
    }
    /**
     * Returns null when the key is absent or holds a JSON null. A non-string value is turned into
     * its text, so a stored 5 comes back as "5".
     */
    public static String getString(o1_2 jsonWrapper, String key) {
        synchronized(jsonWrapper.a) {
            if (!jsonWrapper.a.isNull(key)) {
                Object value = jsonWrapper.a.opt(key);
                if (value instanceof String) {
                    return (String)value;
                } else if (value != null) {
                    return String.valueOf(value);
                }
            }

            return null;
        }
    }
    /**
     * Returns the intercepted continuation when one is available. It falls back to the same
     * continuation when the object is not an InterceptableContinuation or when intercepted()
     * returns null.
     */
    public static final Continuation2 getIntercepted(Continuation2 continuation2) {
        checkParameterNotNull(continuation2, "<this>");
        InterceptableContinuation interceptableContinuation;
        if (continuation2 instanceof InterceptableContinuation) {
            interceptableContinuation = (InterceptableContinuation) continuation2;
        } else {
            interceptableContinuation = null;
        }
        if (interceptableContinuation != null) {
            Continuation2 intercepted = interceptableContinuation.intercepted();
            if (intercepted != null) {
                continuation2 = intercepted;
            }
        }
        return continuation2;
    }
    /**
     * Writes the wrapper's toString text to filePath. Only IOException is turned into a false
     * result; any other exception propagates to the caller.
     */
    public static boolean saveJsonObject(o1_2 jsonWrapper, String filePath) {
        try {
            com.vungle.warren.utility.d.i().o().d(filePath, jsonWrapper.toString(), false);
            return true;
        } catch (IOException exception) {
            e_2.i(0, 0, MessageBuilder.builderOf("IOException in ADCJSON's saveObject: ").append(exception.toString()).toString(), true);
            return false;
        }
    }
    /**
     * Builds an immutable single-entry map, so callers cannot add to it or remove from it.
     */
    public static final Map pairToMap(final Pair pair) {
        checkParameterNotNull(pair, "pair");
        final Map singletonMap = Collections.singletonMap(pair.getFirst(), pair.getSecond());
        checkNotNullWithName(singletonMap, "singletonMap(pair.first, pair.second)");
        return singletonMap;
    }
    /**
     * Always throws. It exists only to fail when reached at run time.
     */
    public static void throwReifiedInlineOnly() {
        throw new UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
    }
    public static int getIntOrDefault(o1_2 jsonWrapper, String key, int defaultValue) {
        synchronized(jsonWrapper.a) {
            // defaultValue is returned when the key is absent or not a number.
            return jsonWrapper.a.optInt(key, defaultValue);
        }
    }
    /**
     * Maps JSONObject.NULL to null, so an absent key and an explicit JSON null both give null.
     */
    public static final Object optNullableValue(final JSONObject jsonObject, final String key) {
        final Object opt = jsonObject.opt(key);
        if (equalsNullSafe(opt, JSONObject.NULL)) {
            return null;
        }
        return opt;
    }
    public static long getLongOrDefault(o1_2 jsonWrapper, String key, long defaultValue) {
        synchronized(jsonWrapper.a) {
            return jsonWrapper.a.optLong(key, defaultValue);
        }

    }

    /**
     * Adds transitions in iteration order. Each element must be a Transition, otherwise the loop
     * throws ClassCastException.
     */
    public static final void addTransitions(final TransitionSet transitionSet, final Iterable iterable) {
        for (final Transition transition : (Iterable<Transition>) iterable) {
            transitionSet.addTransition(transition);
        }
    }

    /**
     * Never returns null: a missing key or a non-array value yields a new m1_2() instead.
     */
    public static m1_2 getJsonArray(o1_2 jsonWrapper, String key) {
        synchronized (jsonWrapper.a) {
            final JSONArray optJSONArray = jsonWrapper.a.optJSONArray(key);
            return optJSONArray != null ? new m1_2(optJSONArray) : new m1_2();
        }
    }

    /**
     * Reads until read returns -1, copying only the n bytes each read filled. The output starts at
     * the larger of 8192 and available(), so a stream reporting 20000 available bytes starts at
     * 20000. The stream is not closed here, so the caller remains its owner.
     */
    public static final byte[] readStreamBytes(final InputStream inputStream) throws IOException {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(8192, inputStream.available()));
        final byte[] array = new byte[8192];
        for (int n = inputStream.read(array); n >= 0; n = inputStream.read(array)) {
            byteArrayOutputStream.write(array, 0, n);
        }
        final byte[] byteArray = byteArrayOutputStream.toByteArray();
        checkNotNullWithName(byteArray, "buffer.toByteArray()");
        return byteArray;
    }
    /**
     * Never throws on bad JSON. On JSONException it reports a message and returns a new o1_2().
     * That message is empty when errorContext is null, and otherwise is the context, ": " and the
     * exception text.
     */
    public static o1_2 parseJsonObject(String string, String errorContext) {
        try {
            return new o1_2(string);
        } catch (JSONException exception) {

            if (errorContext == null) {
                errorContext = "";
            } else {
                errorContext = e_2.g(errorContext, ": ").append(exception.toString()).toString();
            }

            string = d.i(errorContext);
            com.vungle.warren.utility.d.i().p().d(0, 0, string, true);
            return new o1_2();
        }
    }
    public static void throwReifiedInlineOnlyAlt() {
        throw new UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
    }
    /**
     * Copies keys into a new wrapper in argument order, so later wrappers overwrite earlier ones.
     * For example, {a:1} then {a:2,b:3} gives {a:2,b:3}. Null entries are skipped, and a key whose
     * get throws JSONException is left out. Both locks are held while one source is copied, result
     * first and then source.
     */
    public static o1_2 mergeJsonObjects(o1_2... jsonObjectWrappers) {
        o1_2 jsonObjectWrapper = new o1_2();
        int length = jsonObjectWrappers.length;

        for (int objectsMerged = 0; objectsMerged < length; ++objectsMerged) {
            o1_2 jsonObjectWrapper2 = jsonObjectWrappers[objectsMerged];
            if (jsonObjectWrapper2 != null) {
                synchronized (jsonObjectWrapper.a) {
                    synchronized (jsonObjectWrapper2.a) {
                        for (final Iterator<String> objectKeys = jsonObjectWrapper2.h(); objectKeys.hasNext(); ) {
                            String key = objectKeys.next();
                            try {
                                jsonObjectWrapper.a.put(key, jsonObjectWrapper2.a.get(key));
                            } catch (JSONException ignored) {
                                continue;
                            }
                        }
                    }
                }
            }
        }

        return jsonObjectWrapper;
    }
    /**
     * Resolution order shared by the readers below. When the descriptor is overridable and the
     * JSON has the key, that JSON value wins. Otherwise a ValueField returns its stored value
     * without reading the JSON, and a ReferenceField is read under its reference key. Undefined
     * and null descriptors throw a missing-value error here.
     */
    public static final Object readFieldValue(final FieldDescriptor fieldDescriptor, final ParseContext parseContext, final String key, final JSONObject jsonObject, final JsonReader jsonReader) {
        checkParameterNotNull(fieldDescriptor, "<this>");
        checkParameterNotNull(jsonReader, "reader");
        Object value;
        if (fieldDescriptor.overridable && jsonObject.has(key)) {
            value = jsonReader.read(key, jsonObject, parseContext);
        } else if (fieldDescriptor instanceof FieldDescriptor.ValueField) {
            value = ((FieldDescriptor.ValueField) fieldDescriptor).value;
        } else {
            if (!(fieldDescriptor instanceof FieldDescriptor.ReferenceField)) {
                throw JsonExceptions.missingValue(jsonObject, key);
            }
            value = jsonReader.read(((FieldDescriptor.ReferenceField) fieldDescriptor).reference, jsonObject, parseContext);
        }
        return value;
    }
    /**
     * Same resolution as readFieldValue, but the result is cast to DictValue, so a value of any
     * other type throws ClassCastException.
     */
    public static final DictValue readDbFieldValue(final FieldDescriptor fieldDescriptor, final ParseContext parseContext, final String key, final JSONObject jsonObject, final JsonReader jsonReader) {
        checkParameterNotNull(fieldDescriptor, "<this>");
        checkParameterNotNull(jsonReader, "reader");
        Object value;
        if (fieldDescriptor.overridable && jsonObject.has(key)) {
            value = jsonReader.read(key, jsonObject, parseContext);
        } else if (fieldDescriptor instanceof FieldDescriptor.ValueField) {
            value = ((FieldDescriptor.ValueField) fieldDescriptor).value;
        } else {
            if (!(fieldDescriptor instanceof FieldDescriptor.ReferenceField)) {
                throw JsonExceptions.missingValue(jsonObject, key);
            }
            value = jsonReader.read(((FieldDescriptor.ReferenceField) fieldDescriptor).reference, jsonObject, parseContext);
        }
        return (DictValue)value;
    }
    /**
     * Same order as readFieldValue, but a descriptor with no value returns null instead of
     * throwing.
     */
    public static final Object readRawFieldValue(final FieldDescriptor fieldDescriptor, final ParseContext parseContext, final String key, final JSONObject jsonObject, final JsonReader jsonReader) {
        checkParameterNotNull(fieldDescriptor, "<this>");
        checkParameterNotNull(jsonReader, "reader");
        if (fieldDescriptor.overridable && jsonObject.has(key)) {
            return jsonReader.read(key, jsonObject, parseContext);
        }
        if (fieldDescriptor instanceof FieldDescriptor.ValueField) {
            return ((FieldDescriptor.ValueField) fieldDescriptor).value;
        }
        if (fieldDescriptor instanceof FieldDescriptor.ReferenceField) {
            return jsonReader.read(((FieldDescriptor.ReferenceField) fieldDescriptor).reference, jsonObject, parseContext);
        }
        return null;
    }
    public static void insertOrLog(String table, ContentValues contentValues, SQLiteDatabase sqLiteDatabase) {
        try {
            try {
                sqLiteDatabase.beginTransaction();
                sqLiteDatabase.insertOrThrow(table, null, contentValues);
                sqLiteDatabase.setTransactionSuccessful();
            } catch (SQLException e) {
                String message = "Exception on insert to " + table + ", db version:" + sqLiteDatabase.getVersion() + ". Values: " + contentValues.toString() + " caused: ";
                com.vungle.warren.utility.d.i().p().d(0, 1, message + e.toString(), true);
            } finally {
                sqLiteDatabase.endTransaction();
            }
        } catch (Throwable e) {
            String message = "Error on insert to " + table + ", db version:" + sqLiteDatabase.getVersion() + ". Values: " + contentValues.toString() + " caused: ";
            e_2.i(0, 0, message + e.toString(), true);
        }
    }
    /**
     * Parse failures are logged through the context's logger and become null, so callers can skip
     * broken entries instead of aborting.
     */
    public static final ParsedValue parseOrReportNull(final JsonParser jsonParser, final ParseContext parseContext, final JSONObject jSONObject) {
        checkParameterNotNull(jsonParser, "<this>");
        ParsedValue parse;
        try {
            parse = jsonParser.parse(parseContext, jSONObject);
        } catch (ParsingException ex) {
            parseContext.getLogger().logError(ex);
            parse = null;
        }
        return parse;
    }
    public static boolean putDouble(o1_2 jsonWrapper, String key, double value) {
        try {
            synchronized(jsonWrapper.a) {
                jsonWrapper.a.put(key, value);
                return true;
            }
        } catch (JSONException e) {
            e_2.i(0, 0, MessageBuilder.builderOf("JSON error in ADCJSON putDouble(): ").append(" with key: " + key).append(" and value: " + value).toString(), true);
            return false;
        }
    }
    /**
     * Lenient list read. A descriptor with no value gives null with nothing logged. A list that
     * fails the validator is logged as an invalid value and also gives null. Only a list that
     * passes is returned.
     */
    public static final List readValidatedList(final FieldDescriptor fieldDescriptor, final ParseContext parseContext, final String key, final JSONObject jsonObject, final Validator value, final JsonReader jsonReader) {
        checkParameterNotNull(fieldDescriptor, "<this>");
        checkParameterNotNull(value, "validator");
        checkParameterNotNull(jsonReader, "reader");
        final boolean a = fieldDescriptor.overridable;
        List list = null;
        List list3 = null;
        if (a && jsonObject.has(key)) {
            list3 = (List)jsonReader.read(key, jsonObject, parseContext);
        } else if (fieldDescriptor instanceof FieldDescriptor.ValueField) {
            list3 = (List)((FieldDescriptor.ValueField) fieldDescriptor).value;
        } else if (fieldDescriptor instanceof FieldDescriptor.ReferenceField) {
            list3 = (List)jsonReader.read(((FieldDescriptor.ReferenceField) fieldDescriptor).reference, jsonObject, parseContext);
        }
        if (list3 != null) {
            if (value.isValid(list3)) {
                list = list3;
            } else {
                parseContext.getLogger().logError(JsonExceptions.invalidValue(jsonObject, key, list3));
            }
        }
        return list;
    }
    public static boolean putArray(o1_2 jsonWrapper, String key, m1_2 array) {
        try {
            synchronized(jsonWrapper.a) {
                jsonWrapper.a.put(key, array.a);

                return true;
            }
        } catch (JSONException e2) {
            e_2.i(0, 0, MessageBuilder.builderOf("JSON error in ADCJSON putArray(): ").append(e2.toString()).append(" with key: " + key).append(" and value: " + array).toString(), true);
            return false;
        }
    }
    /**
     * When the descriptor's stored value is used, it is a parser run against jsonObject, and a
     * parse failure is logged and yields null rather than an exception. A descriptor with no value
     * also yields null.
     */
    public static final ParsedValue readNestedObjectField(final FieldDescriptor fieldDescriptor, final ParseContext parseContext, final String key, final JSONObject jsonObject, final JsonReader jsonReader) {
        checkParameterNotNull(fieldDescriptor, "<this>");
        checkParameterNotNull(jsonReader, "reader");
        return fieldDescriptor.overridable && jsonObject.has(key) ? (ParsedValue)jsonReader.read(key, jsonObject, parseContext) : (fieldDescriptor instanceof FieldDescriptor.ValueField ? parseOrReportNull((JsonParser)((FieldDescriptor.ValueField)fieldDescriptor).value, parseContext, jsonObject) : (fieldDescriptor instanceof FieldDescriptor.ReferenceField ? (ParsedValue)jsonReader.read(((FieldDescriptor.ReferenceField)fieldDescriptor).reference, jsonObject, parseContext) : null));
    }
    public static boolean putObject(o1_2 jsonWrapper, String key, o1_2 jsonObjectWrapper) {
        try {
            synchronized(jsonWrapper.a) {
                jsonWrapper.a.put(key, jsonObjectWrapper.a);

                return true;
            }
        } catch (JSONException e2) {
            e_2.i(0, 0, MessageBuilder.builderOf("JSON error in ADCJSON putObject(): ").append(e2.toString()).append(" with key: " + key).append(" and value: " + jsonObjectWrapper).toString(), true);
            return false;
        }
    }
    /**
     * Like readValidatedList, except a ValueField holds parsers. Each parser is run, failed parses
     * are logged and dropped, and the survivors form the list. For example, three parsers with one
     * failure give a two-element list before validation.
     */
    public static final List readValidatedParsedList(final FieldDescriptor fieldDescriptor, final ParseContext parseContext, final String key, final JSONObject jsonObject, final Validator validator, final JsonReader jsonReader) {
        checkParameterNotNull(fieldDescriptor, "<this>");
        checkParameterNotNull(validator, "validator");
        checkParameterNotNull(jsonReader, "reader");
        final boolean a = fieldDescriptor.overridable;
        List list = null;
        List list2;
        if (a && jsonObject.has(key)) {
            list2 = (List)jsonReader.read(key, jsonObject, parseContext);
        } else if (fieldDescriptor instanceof FieldDescriptor.ValueField) {
            final Iterable iterable = (Iterable)((FieldDescriptor.ValueField)fieldDescriptor).value;
            final ArrayList list4 = new ArrayList();
            for (final JsonParser jsonParser : (Iterable<JsonParser>) iterable) {
                final ParsedValue parseOrReportNull = parseOrReportNull(jsonParser, parseContext, jsonObject);
                if (parseOrReportNull == null) {
                    continue;
                }
                list4.add(parseOrReportNull);
            }
            list2 = list4;
        } else if (fieldDescriptor instanceof FieldDescriptor.ReferenceField) {
            list2 = (List)jsonReader.read(((FieldDescriptor.ReferenceField)fieldDescriptor).reference, jsonObject, parseContext);
        } else {
            list2 = null;
        }
        if (list2 != null) {
            if (validator.isValid(list2)) {
                list = list2;
            } else {
                parseContext.getLogger().logError(JsonExceptions.invalidValue(jsonObject, key, list2));
            }
        }
        return list;
    }
    public static boolean putString(o1_2 jsonWrapper, String key, String value) {
        try {
            jsonWrapper.a(key, value);
            return true;
        } catch (JSONException e2) {
            e_2.i(0, 0, MessageBuilder.builderOf("JSON error in ADCJSON putString(): ").append(e2.toString()).append(" with key: " + key).append(" and value: " + value).toString(), true);
            return false;
        }
    }
    /**
     * Strict counterpart of readNestedObjectField: a failed parse of the stored parser and a
     * descriptor with no value both throw instead of returning null.
     */
    public static final ParsedValue readParsedObjectField(final FieldDescriptor fieldDescriptor, final ParseContext parseContext, final String key, final JSONObject jsonObject, final JsonReader jsonReader) {
        ParsedValue parse;
        checkParameterNotNull(fieldDescriptor, "<this>");
        checkParameterNotNull(jsonReader, "reader");
        if (fieldDescriptor.overridable && jsonObject.has(key)) {
            parse = (ParsedValue)jsonReader.read(key, jsonObject, parseContext);
        } else if (fieldDescriptor instanceof FieldDescriptor.ValueField) {
            final JsonParser jsonParser = (JsonParser)((FieldDescriptor.ValueField)fieldDescriptor).value;
            checkParameterNotNull(jsonParser, "<this>");
            try {
                parse = jsonParser.parse(parseContext, jsonObject);
            } catch (ParsingException ex) {
                // The parse failure is rethrown tied to the key, so the error names the field that
                // depended on it.
                throw JsonExceptions.dependencyFailed(jsonObject, key, ex);
            }
        } else {
            if (!(fieldDescriptor instanceof FieldDescriptor.ReferenceField)) {
                throw JsonExceptions.missingValue(jsonObject, key);
            }
            parse = (ParsedValue)jsonReader.read(((FieldDescriptor.ReferenceField)fieldDescriptor).reference, jsonObject, parseContext);
        }
        return parse;
    }
    /**
     * The array is sized once from the length under the lock, and each slot is filled by g(i).
     */
    public static String[] toStringArray(m1_2 jsonArray) {
        synchronized(jsonArray.a) {
            String[] stringArray = new String[jsonArray.a.length()];

            for(int i = 0; i < jsonArray.a.length(); ++i) {
                stringArray[i] = jsonArray.g(i);
            }

            return stringArray;
        }
    }
    /**
     * Strict form of readValidatedParsedList: a descriptor with no value throws a missing-value
     * error, and a list failing the validator throws an invalid-value error instead of being
     * logged.
     */
    public static final List readValidatedStrictList(final FieldDescriptor fieldDescriptor, final ParseContext parseContext, final String key, final JSONObject jsonObject, final Validator validator, final JsonReader jsonReader) {
        checkParameterNotNull(fieldDescriptor, "<this>");
        checkParameterNotNull(validator, "validator");
        checkParameterNotNull(jsonReader, "reader");
        List list;
        if (fieldDescriptor.overridable && jsonObject.has(key)) {
            list = (List)jsonReader.read(key, jsonObject, parseContext);
        } else if (fieldDescriptor instanceof FieldDescriptor.ValueField) {
            final Iterable iterable = (Iterable)((FieldDescriptor.ValueField) fieldDescriptor).value;
            final ArrayList list2 = new ArrayList();
            for (final JsonParser jsonParser : (Iterable<JsonParser>) iterable) {
                final ParsedValue parseOrReportNull = parseOrReportNull(jsonParser, parseContext, jsonObject);
                if (parseOrReportNull == null) {
                    continue;
                }
                list2.add(parseOrReportNull);
            }
            list = list2;
        } else {
            if (!(fieldDescriptor instanceof FieldDescriptor.ReferenceField)) {
                throw JsonExceptions.missingValue(jsonObject, key);
            }
            list = (List)jsonReader.read(((FieldDescriptor.ReferenceField) fieldDescriptor).reference, jsonObject, parseContext);
        }
        if (validator.isValid(list)) {
            return list;
        }
        throw JsonExceptions.invalidValue(jsonObject, key, list);
    }
    /**
     * Joins the messages of the throwable and each cause, one per line. For example, an error "a"
     * caused by "b" gives "a\nb". A null message appears as "null".
     */
    public static final String getMessageChain(Throwable throwable) {
        StringBuilder sb = new StringBuilder();
        sb.append(throwable.getMessage());
        for (Throwable cause = throwable.getCause(); cause != null; cause = cause.getCause()) {
            sb.append('\n');
            sb.append(cause.getMessage());
        }
        String sb2 = sb.toString();
        checkNotNullWithName(sb2, "result.toString()");
        return sb2;
    }

    // Drops every frame up to and including the last one of the given class.
    public static Throwable trimStackTrace(Throwable throwable, String className) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int length = stackTrace.length;
        // The scan keeps the last match, not the first. Frames of this class lower in the trace
        // therefore also remove every caller frame above them.
        int lastIndex = -1;

        for(int i = 0; i < length; ++i) {
            if (className.equals(stackTrace[i].getClassName())) {
                lastIndex = i;
            }
        }

        // Moves from the last matching frame to the first kept one. With frames
        // [AppUtils.checkNotNull, Caller.run, Thread.run], index 0 becomes 1 and the trace starts
        // at Caller.run. With no match, -1 becomes 0 and the whole trace is kept.
        ++lastIndex;
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, lastIndex, length));
        return throwable;
    }
    /**
     * The record's offset is in minutes. For example, 180 becomes 180*60*1000 = 10,800,000 ms as
     * the zone's raw offset, and the timestamp is read as epoch milliseconds.
     */
    public static final Calendar toCalendar(final TimeRecord timeRecord) {
        final TimeZone timeZone = TimeZone.getDefault();
        timeZone.setRawOffset(timeRecord.offset * 60 * 1000);
        final Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTimeZone(timeZone);
        calendar.setTimeInMillis(timeRecord.timestamp);
        return calendar;
    }

    /**
     * Plain concatenation: a null obj appears as "null".
     */
    public static String concatToString(String str, Object obj) {
        return str + obj;
    }
    /**
     * Compares primitive values after the null checks. So NaN never equals NaN, and 0.0f equals
     * -0.0f, unlike Float.equals.
     */
    public static boolean areFloatsEqual(Float float1, Float float2) {
        boolean equal = true;
        if (float1 == null) {
            return float2 == null;
        }
        if (float2 == null) {
            return false;
        }
        if (float1.floatValue() != float2.floatValue()) {
            equal = false;
        }
        return equal;
    }
    /**
     * Always throws EvaluableException, with the message "Failed to evaluate [expression]. reason"
     * built from the parts and cause attached.
     */
    public static final Void throwEvaluableException(String expression, String reason, Exception cause) {
        checkParameterNotNull(expression, "expression");
        checkParameterNotNull(reason, "reason");
        throw new EvaluableException(b_2.e("Failed to evaluate [", expression, "]. ", reason), cause);
    }
    /**
     * Two nulls are equal. Otherwise lhs.equals decides, so a non-null lhs against a null rhs
     * depends on lhs's equals.
     */
    public static boolean equalsNullSafe(Object lhs, Object rhs) {
        if (lhs == null) {
            return rhs == null;
        }
        return lhs.equals(rhs);
    }

    /**
     * Always throws. The message renders the operands with toDisplayString, so strings are quoted.
     * If the operand classes differ, it names both value types. If they match, it names one type
     * followed by " type". Integer and Double count as different classes, so 1 + 2.0 reports two
     * types. An operand of a type outside the six known ones throws "Unable to find type" instead.
     */
    public static final Void throwOperatorTypeError(Token.Operator.BinaryOperator binaryOperator, Object left, Object right) {
        ValueType valueType;
        ValueType rightType = ValueType.COLOR;
        checkParameterNotNull(binaryOperator, "operator");
        checkParameterNotNull(left, "left");
        checkParameterNotNull(right, "right");
        String expression = toDisplayString(left) + ' ' + binaryOperator + ' ' + toDisplayString(right);
        String typesText = null;
        if (!equalsNullSafe(left.getClass(), right.getClass())) {
            StringBuilder builder = MessageBuilder.builderOf("different types: ");
            if (left instanceof Integer) {
                valueType = ValueType.INTEGER;
            } else if (left instanceof Double) {
                valueType = ValueType.NUMBER;
            } else if (left instanceof Boolean) {
                valueType = ValueType.BOOLEAN;
            } else if (left instanceof String) {
                valueType = ValueType.STRING;
            } else if (left instanceof TimeRecord) {
                valueType = ValueType.DATETIME;
            } else if (left instanceof ColorValue) {
                valueType = ValueType.COLOR;
            } else {
                throw new EvaluableException(AppUtils.concatToString("Unable to find type for ", left.getClass().getName()), null, 2);
            }
            String leftTypeName = valueType.typeName;
            if (right instanceof Integer) {
                rightType = ValueType.INTEGER;
            } else if (right instanceof Double) {
                rightType = ValueType.NUMBER;
            } else if (right instanceof Boolean) {
                rightType = ValueType.BOOLEAN;
            } else if (right instanceof String) {
                rightType = ValueType.STRING;
            } else if (right instanceof TimeRecord) {
                rightType = ValueType.DATETIME;
            } else if (!(right instanceof ColorValue)) {
                throw new EvaluableException(AppUtils.concatToString("Unable to find type for ", right.getClass().getName()), null, 2);
            }
            typesText = builder.append(leftTypeName).append(" and ").append(rightType.typeName).toString();
        } else {
            if (left instanceof Integer) {
                valueType = ValueType.INTEGER;
            } else if (left instanceof Double) {
                valueType = ValueType.NUMBER;
            } else if (left instanceof Boolean) {
                valueType = ValueType.BOOLEAN;
            } else if (left instanceof String) {
                valueType = ValueType.STRING;
            } else if (left instanceof TimeRecord) {
                valueType = ValueType.DATETIME;
            } else if (left instanceof ColorValue) {
                valueType = ValueType.COLOR;
            } else {
                throw new EvaluableException(AppUtils.concatToString("Unable to find type for ", left.getClass().getName()), null, 2);
            }
            typesText = AppUtils.concatToString(valueType.typeName, " type");
        }
        throwEvaluationError(expression, "Operator '" + binaryOperator + "' cannot be applied to " + typesText + '.', null, 4);
        // Never runs: the call above always throws.
        throw null;
    }
    /**
     * Passes no context, so a parse failure is reported with an empty message.
     */
    public static o1_2 parseJsonOrEmpty(String json) {
        return parseJsonObject(json, null);
    }
    /**
     * Always throws through throwEvaluableException.
     */
    public static Void throwEvaluationError(String expression, String reason, Exception cause, int mask) {
        // cause and mask are ignored, so the error never has a cause.
        throwEvaluableException(expression, reason, null);
        throw null;
    }
    public static boolean getBoolean(o1_2 jsonObjectWrapper, String key) {
        synchronized(jsonObjectWrapper.a) {
            return jsonObjectWrapper.a.optBoolean(key);
        }
    }

    /**
     * The expression text is the function name and its arguments joined between "name(" and ")" by
     * ListJoiner, using ValueTypeNamer for each argument. The resulting error always throws.
     */
    public static final Void throwFunctionCallError(String name, List args, String reason, Exception cause) {
        checkParameterNotNull(name, "name");
        checkParameterNotNull(args, "args");
        checkParameterNotNull(reason, "reason");
        throwEvaluableException(ListJoiner.join(args, null, AppUtils.concatToString(name, "("), ")", 0, null, ValueTypeNamer.INSTANCE, 25), reason, cause);
        throw null;
    }
    /**
     * Returns true after the write, and false after reporting a message with the key and value
     * when JSONException is thrown.
     */
    public static boolean putInteger(o1_2 jsonWrapper, String key, int value) {
        try {
            jsonWrapper.e(key, value);
            return true;
        } catch (JSONException e2) {
            e_2.i(0, 0, MessageBuilder.builderOf("JSON error in ADCJSON putInteger(): ").append(e2.toString()).append(" with key: " + key).append(" and value: " + value).toString(), true);
            return false;
        }
    }
    public static Void throwFunctionCallErrorWithArgs(String name, List args, String reason, Exception cause, int mask) {
        // cause and mask are ignored.
        throwFunctionCallError(name, args, reason, null);
        throw null;
    }
    public static boolean putBoolean(o1_2 jsonWrapper, String key, boolean value) {
        try {
            synchronized(jsonWrapper.a) {
                jsonWrapper.a.put(key, value);

                return true;
            }
        } catch (JSONException e) {
            e_2.i(0, 0, MessageBuilder.builderOf("JSON error in ADCJSON putBoolean(): ").append(e.toString()).append(" with key: " + key).append(" and value: " + value).toString(), true);
            return false;
        }
    }
    /**
     * Throws KotlinNullPointerException with frames of this class trimmed off.
     */
    public static void throwNullPointer() {
        NullPointerException exceptionWithStackTrace = new KotlinNullPointerException();
        AppUtils.trimStackTrace(exceptionWithStackTrace, AppUtils.class.getName());
        throw exceptionWithStackTrace;
    }
    // The header followed by two values, each as a native-order long.
    public static List buildAudioPacketList(byte[] headerBuffer) {
        // Reads bytes 10 and 11 as a little-endian unsigned 16-bit value, widened to long before
        // the multiply so it cannot overflow. For example, bytes 0x38 and 0x01 give 312, then
        // 312,000,000,000 / 48000 = 6,500,000. The header must hold at least 12 bytes.
        long pts = ((long) (((headerBuffer[11] & 255) << 8) | (headerBuffer[10] & 255))) * 1000000000;
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(headerBuffer);
        arrayList.add(longToNativeBytes(pts / 48000));
        arrayList.add(longToNativeBytes(80000000));
        return arrayList;
    }
    /**
     * Always throws UninitializedPropertyAccessException whose message names the property.
     */
    public static void throwUninitializedProperty(String propertyName) {
        String message = a_2.h("lateinit property ", propertyName, " has not been initialized");
        UninitializedPropertyAccessException exception = new UninitializedPropertyAccessException(message);
        trimStackTrace(exception, AppUtils.class.getName());
        throw exception;
    }

    /**
     * Eight bytes in the platform's byte order. For example, 1 on a little-endian device gives 1
     * followed by seven zero bytes.
     */
    public static byte[] longToNativeBytes(long value) {
        return ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(value).array();
    }
    public static final String toDisplayString(Object value) {
        if (value instanceof String) {
            // Strings are quoted, so the string "1" shows as '1' while the number 1 shows as 1.
            // value must not be null.
            return "'" + value + '\'';
        }
        return value.toString();
    }
    public static double getDouble(o1_2 jsonWrapper, String key) {
        synchronized(jsonWrapper.a) {
            return jsonWrapper.a.optDouble(key, 0.0);
        }
    }
    /**
     * Throws NoSuchElementException for an empty map. For maps without a defined order, which
     * entry comes first depends on the map.
     */
    public static final Map firstEntryAsMap(final Map map) {
        final Map.Entry next = (Map.Entry) map.entrySet().iterator().next();
        final Map singletonMap = Collections.singletonMap(next.getKey(), next.getValue());
        checkNotNullWithName(singletonMap, "with(entries.iterator().\u2026ingletonMap(key, value) }");
        return singletonMap;
    }
    /**
     * Reads the file and parses it with a context naming the path. A read failure is reported and
     * gives a new o1_2(), and a parse failure goes through parseJsonObject's fallback.
     */
    public static o1_2 loadJsonObject(String filePath) {
        try {
            return parseJsonObject(com.vungle.warren.utility.d.i().o().a(filePath, false).toString(), "loadObject from filepath " + filePath);
        } catch (IOException exception) {
            String message = MessageBuilder.builderOf("IOException in ADCJSON's loadObject: ").append(exception.toString()).toString();
            com.vungle.warren.utility.d.i().p().d(0, 0, message, true);
            return new o1_2();
        }
    }
    /**
     * Only WrappedValue instances are unwrapped; anything else, including null, is returned as
     * given.
     */
    public static final Object unwrapValue(final Object value) {
        return (value instanceof WrappedValue) ? ((WrappedValue)value).value : value;
    }
    @Override
    public Object createValue() {
        // Each call creates a new holder, so callers never share state through this provider.
        return new ValueHolder();
    }


    public AppUtils(com.google.android.exoplayer2.source.hls.playlist.d data,
            com.google.android.exoplayer2.source.hls.playlist.c_2 parent) {
        new com.google.android.exoplayer2.source.hls.playlist.b_2(data.a, data.b, data.e, data.f, data.g, data.h, data.i,
                data.j, data.k, data.c, data.l, data.m);
    }

    @Override
    public BufferAllocator allocate(int bufferSize) {
        // Clamps the requested size to the range 4096 to 1048576. For example, 100 becomes 4096
        // and 2,000,000 becomes 1048576.
        int min = Math.min(1048576, Math.max(4096, bufferSize));
        return new PooledBuffer(new ByteAllocator(), min);
    }

    public static int compareInts(int i, int i2) {
        // Returns only -1, 0 or 1, never a difference, so there is no overflow even at extreme
        // values.
        return i < i2 ? -1 : i == i2 ? 0 : 1;
    }

    public static int compareLongs(long j, long j2) {
        return j < j2 ? -1 : j == j2 ? 0 : 1;
    }
    // Hash map capacity needed to hold the given number of entries.
    public static final int nextCapacity(int count) {
        // Negative counts are returned unchanged rather than rejected.
        if (count < 0) {
            return count;
        } else if (count < 3) {
            // Small counts get one spare slot. For example, 2 becomes 3.
            return count + 1;
        } else {
            if (count < 1073741824) {
                // Divides by the 0.75 load factor and adds one. For example, 12 gives 12/0.75 + 1
                // = 17, and 3 gives 5.
                return (int) (((float) count) / 0.75f + 1.0f);
            }
            // From 2^30 upward the float division could exceed the int range, so the maximum int
            // is returned instead.
            return Integer.MAX_VALUE;
        }
    }

    public static String joinWithColon(String first, String second) {
        int length = first.length();
        // String.valueOf counts a null second as four characters, while a null first throws when
        // its length is read.
        int length1 = String.valueOf(second).length();
        return StringAppender.appendAndBuild(new StringBuilder(length + 1 + length1), first, ":", second);
    }
    public static String joinWithColons(String first, String second, String third) {
        int length = first.length();
        int length1 = String.valueOf(second).length();
        int length2 = String.valueOf(third).length();
        // Capacity covers all three parts and both separators, so for short inputs the builder
        // does not need to grow.
        StringBuilder builder = new StringBuilder(length + 2 + length1 + length2);
        MessageBuilder.appendAll(builder, first, ":", second, ":");
        return builder.append(third).toString();
    }
}
