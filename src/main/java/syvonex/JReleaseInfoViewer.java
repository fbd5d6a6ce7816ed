package syvonex;

import com.spirit.releaseinfo.ReleaseInfo;

import java.awt.GridLayout;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Shows the properties of a ReleaseInfo class as text or in a window.
 */
public class JReleaseInfoViewer {
	private final ReleaseInfo info;
	/**
	 * Insertion order is kept, so the text output and the window list the properties as they are
	 * put below.
	 */
	private final Map<String, Object> properties = new LinkedHashMap<>();

	/**
	 * @param releaseInfoClass a ReleaseInfo subclass with a public no-argument constructor
	 */
	public JReleaseInfoViewer(Class<? extends ReleaseInfo> releaseInfoClass) throws Exception {
		// Throws when the class is abstract or has no no-argument constructor.
		info = releaseInfoClass.getDeclaredConstructor().newInstance();
		properties.put("project", info.getProject());
		properties.put("version", info.getVersion());
		properties.put("buildNumber", info.getBuildNumber());
		properties.put("buildTimeStamp", info.getBuildTimeStamp());
		properties.put("buildDate", info.getBuildDate());
		properties.put("buildRevision", info.getBuildRevision());
		properties.put("company", info.getCompany());
		properties.put("copyright", info.getCopyright());
		properties.put("mail", info.getMail());
		properties.put("home", info.getHome());
		properties.put("buildHost", info.getBuildHost());
	}

	public void showText() {
		for (Map.Entry<String, Object> e : properties.entrySet()) {
			System.out.println(e.getKey() + ": " + e.getValue());
		}
	}

	/**
	 * Opens a window with one row per property; closing the last window ends the program.
	 */
	public void showInfo() {
		JFrame frame = new JFrame(info.getProject() + " " + info.getVersion());
		// Zero rows means as many rows as needed. Each row holds two columns: the key label, then
		// the value label.
		JPanel panel = new JPanel(new GridLayout(0, 2, 12, 4));
		panel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
		for (Map.Entry<String, Object> e : properties.entrySet()) {
			panel.add(new JLabel(e.getKey() + ":"));
			// String.valueOf shows a null value as "null" instead of failing.
			panel.add(new JLabel(String.valueOf(e.getValue())));
		}
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.add(panel);
		// pack runs first, so centering uses the window's final size.
		frame.pack();
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
	}
}
