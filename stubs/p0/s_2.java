// Stand-in for datatransport's log response parser (obfuscated p0.s_2): a reads nextRequestWaitMillis from the
// JSON body.
package p0;

import java.io.BufferedReader;
import java.io.IOException;
import org.json.JSONException;
import org.json.JSONObject;

public class s_2 {
    public static Object a(BufferedReader reader) throws IOException {
        StringBuilder body = new StringBuilder();
        for (String line; (line = reader.readLine()) != null; ) body.append(line);
        try {
            return new m_2(new JSONObject(body.toString()).optLong("nextRequestWaitMillis"));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
