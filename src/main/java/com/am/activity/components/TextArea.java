/*
 * Scrollable block of word-wrapped text, clipped to a rectangle. The factory splits the input at
 * newlines and wraps each paragraph into the lines vector once. paint draws only the lines inside
 * the window offset by scrollY. The three pointer methods, called in press, drag, release order,
 * move scrollY with the finger.
 */
package com.am.activity.components;

import com.am.activity.interfaces.ActivityInterface;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class TextArea {

    private Font font = Font.getDefaultFont();
    private Vector lines = new Vector();
    private int width;
    private int height;
    private int x;
    private int y;
    private int textColor;
    private int scrollY;
    private int lastPointerY;
    private boolean dragging;

    private TextArea(int width, int height, int x, int y) {
        this.width = width;
        this.height = height;
        this.x = x;
        this.y = y;
    }

    public static TextArea CreateMultiLineText(ActivityInterface owner, String text, int width, int height, int x, int y) {
        TextArea textArea = new TextArea(width, height, x, y);
        int start = 0;
        while (start < text.length()) {
            int end = text.indexOf('\n', start);
            if (end < 0) {
                end = text.length();
            }
            // An empty paragraph, as between two newlines, still adds one empty line. A trailing
            // newline adds none, since start then equals the text length.
            textArea.addParagraph(text.substring(start, end));
            start = end + 1;
        }
        return textArea;
    }

    /**
     * Wraps one paragraph by words to the width of the area.
     */
    private void addParagraph(String paragraph) {
        StringBuffer line = new StringBuffer();
        int start = 0;
        while (start < paragraph.length()) {
            int end = paragraph.indexOf(' ', start);
            if (end < 0) {
                end = paragraph.length();
            }
            String word = paragraph.substring(start, end);
            // A word moves to a new line only when the line already holds text, so a single word
            // wider than the area stays unbroken on its own line.
            if (line.length() > 0 && font.stringWidth(line.toString() + " " + word) > width) {
                lines.addElement(line.toString());
                line.setLength(0);
            }
            if (line.length() > 0) {
                line.append(' ');
            }
            line.append(word);
            start = end + 1;
        }
        // Flushes the last partial line.
        lines.addElement(line.toString());
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public void paint(Graphics g) {
        int clipX = g.getClipX();
        int clipY = g.getClipY();
        int clipWidth = g.getClipWidth();
        int clipHeight = g.getClipHeight();
        // clipRect intersects with the caller's clip, so the old clip is saved above and restored
        // after drawing.
        g.clipRect(x, y, width, height);
        g.setColor(textColor);
        g.setFont(font);
        int lineHeight = font.getHeight();
        for (int i = scrollY / lineHeight; i < lines.size() && i * lineHeight - scrollY < height; i++) {
            g.drawString((String) lines.elementAt(i), x, y + i * lineHeight - scrollY, Graphics.TOP | Graphics.LEFT);
        }
        g.setClip(clipX, clipY, clipWidth, clipHeight);
    }

    public void pointerPressed(int px, int py) {
        lastPointerY = py;
        dragging = true;
    }

    /**
     * Scrolls the text with the finger, never before its first line nor past its last.
     */
    public void pointerDragged(int px, int py) {
        if (!dragging) {
            return;
        }
        // Content height less window height: 10 lines of 20 pixels in a height of 120 give 80. It
        // is 0 when the text fits.
        int maxScroll = Math.max(0, lines.size() * font.getHeight() - height);
        // Moving the finger up 10 pixels (lastPointerY 100, py 90) adds 10 to scrollY, showing
        // later lines.
        scrollY = Math.min(maxScroll, Math.max(0, scrollY + lastPointerY - py));
        lastPointerY = py;
    }

    public void pointerReleased(int px, int py) {
        dragging = false;
    }
}
