/*
 * Builds a text area two lines high over a long string and checks its word wrapping against the
 * default font. It then drags the text to check that scrolling stays within it.
 */
package com.am.activity.components;

import static org.junit.Assert.*;

import com.am.main.gsound.Phone;

import java.util.Vector;

import javax.microedition.lcdui.Font;

import org.junit.Test;

public class TextAreaTest {

    @Test
    public void wrapsByWordsToTheWidthAndScrollsOnlyWithinTheText() throws Exception {
        Phone.start();
        Font font = Font.getDefaultFont();
        int lineHeight = font.getHeight();
        String text = "one two three four five six seven eight nine ten eleven twelve\nnext";
        TextArea area = TextArea.CreateMultiLineText(null, text, 80, 2 * lineHeight, 0, 0);
        Vector lines = (Vector) Phone.field(area, "lines");
        StringBuffer joined = new StringBuffer();
        for (int i = 0; i < lines.size(); i++) {
            assertTrue(font.stringWidth((String) lines.elementAt(i)) <= 80);
            joined.append(i == 0 ? "" : " ").append(lines.elementAt(i));
        }
        assertTrue(lines.size() > 3);
        assertEquals("next", lines.lastElement());
        // Joining the lines with spaces must give back the text with its newline as a space. So
        // breaks fall only at spaces or at the newline, and no word is lost.
        assertEquals(text.replace('\n', ' '), joined.toString());

        area.pointerPressed(10, 50);
        area.pointerDragged(10, 90);
        assertEquals(0, Phone.field(area, "scrollY"));
        area.pointerDragged(10, -1000);
        // The visible area holds two lines, so the furthest scroll is (lines - 2) * lineHeight;
        // with 6 lines of 16 pixels that is 64.
        assertEquals((lines.size() - 2) * lineHeight, Phone.field(area, "scrollY"));
        area.pointerReleased(10, -1000);
        // After the release, a drag may no longer move the text, so scrollY keeps its bottom
        // value.
        area.pointerDragged(10, 500);
        assertEquals((lines.size() - 2) * lineHeight, Phone.field(area, "scrollY"));

        TextArea shortText = TextArea.CreateMultiLineText(null, "one", 80, 2 * lineHeight, 0, 0);
        shortText.pointerPressed(10, 50);
        shortText.pointerDragged(10, 0);
        assertEquals(0, Phone.field(shortText, "scrollY"));
    }
}
