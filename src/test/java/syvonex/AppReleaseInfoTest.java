/*
 * Runs the release-info program's main in its two modes. With -t it prints each release property
 * as a "name: value" line on standard output, which the test captures by swapping System.out.
 * Without arguments it opens a frame whose labels show each property, and closing that window must
 * dispose it.
 */
package syvonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class AppReleaseInfoTest {

    @Test
    public void textPrintsEveryReleaseProperty() throws Exception {
        PrintStream stdout = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Swapped in and restored in finally, so later tests get the real console back even if
        // main throws.
        System.setOut(new PrintStream(buf, true));
        try {
            AppReleaseInfo.main(new String[] {"-t"});
        } finally {
            System.setOut(stdout);
        }
        String text = buf.toString();
        // Each line must end with the platform separator. The build date comes from a new instance
        // because it is computed, not a fixed string.
        for (String line : new String[] {"project: SyvoNex", "version: TS-3.2.0", "buildNumber: 1141",
                "buildTimeStamp: 20201020-1313", "buildDate: " + new AppReleaseInfo().getBuildDate(),
                "buildRevision: 0", "company: Example Vendor Ltd.", "copyright: Example Vendor Ltd.",
                "mail: office@vendor.example", "home: http://www.vendor.example", "buildHost: jenkins 10.10.8.68"}) {
            assertTrue(line, text.contains(line + System.lineSeparator()));
        }
        // Exactly 11 lines, so nothing else was printed.
        assertEquals(11, text.split(System.lineSeparator()).length);
    }

    @Test
    public void windowShowsThePropertiesAndClosesForGood() throws Exception {
        AppReleaseInfo.main(new String[0]);
        Frame frame = null;
        // getFrames also returns frames already disposed, so only a displayable one counts.
        for (Frame f : Frame.getFrames()) {
            if (f.isDisplayable()) {
                frame = f;
            }
        }
        assertNotNull(frame);
        assertEquals("SyvoNex TS-3.2.0", frame.getTitle());
        List<String> texts = new ArrayList<>();
        collectLabels(frame, texts);
        assertTrue(texts.toString(), texts.contains("buildNumber:") && texts.contains("1141"));
        assertTrue(texts.toString(), texts.contains("home:") && texts.contains("http://www.vendor.example"));
        // 22 fits one name label and one value label for each of the 11 properties printed in text
        // mode.
        assertEquals(22, texts.size());

        Frame shown = frame;
        // The close event is sent on the event thread. Afterwards the frame is no longer
        // displayable, so it was disposed, not just hidden.
        SwingUtilities.invokeAndWait(() -> shown.dispatchEvent(new WindowEvent(shown, WindowEvent.WINDOW_CLOSING)));
        assertFalse(shown.isDisplayable());
    }

    /**
     * Walks the component tree depth-first and collects label texts in order.
     */
    private static void collectLabels(Container c, List<String> texts) {
        for (Component child : c.getComponents()) {
            if (child instanceof JLabel) {
                texts.add(((JLabel) child).getText());
            } else if (child instanceof Container) {
                collectLabels((Container) child, texts);
            }
        }
    }
}
