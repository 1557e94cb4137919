/*
 * Checks that a LineReader over a BufferedReader yields each line in order as a sequence,
 * splitting at both \n and \r\n and keeping an empty line as "".
 */
package app.io;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.Arrays;

import kotlin.sequences.SequencesKt;

import org.junit.Test;

public class LineReaderTest {
    @Test
    public void returnsTheLinesOfWhatItReads() {
        LineReader lines = new LineReader(new BufferedReader(new StringReader("Aries\nTaurus\r\n\nGemini")));
        assertEquals(Arrays.asList("Aries", "Taurus", "", "Gemini"), SequencesKt.toList(lines));
    }
}
