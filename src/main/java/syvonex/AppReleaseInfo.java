/*
 * Supplies fixed release metadata for one build by overriding each ReleaseInfo getter shown here
 * with a value held in a private static field, so every instance reports the same data. The main
 * method hands this class to JReleaseInfoViewer, which either prints the information as text or
 * shows its info view, depending on the first command-line argument.
 */
package syvonex;

import com.spirit.releaseinfo.ReleaseInfo;

import java.util.Date;

public class AppReleaseInfo extends ReleaseInfo {
	  public AppReleaseInfo() {
	  }

	  /**
	   * The date is held as epoch milliseconds, and each call returns this one shared Date object.
	   */
	  private static Date buildDate = new Date(1603192417739L);
	  @Override
	  public Date getBuildDate() {
	    return buildDate;
	  }

	  private static String project = "SyvoNex";
	  @Override
	  public String getProject() {
	    return project;
	  }

	  private static String buildTimeStamp = "20201020-1313";
	  @Override
	  public String getBuildTimeStamp() {
	    return buildTimeStamp;
	  }

	  private static String copyright = "Example Vendor Ltd.";
	  @Override
	  public String getCopyright() {
	    return copyright;
	  }

	  private static String mail = "office@vendor.example";
	  @Override
	  public String getMail() {
	    return mail;
	  }

	  private static String version = "TS-3.2.0";
	  @Override
	  public String getVersion() {
	    return version;
	  }

	  private static String buildRevision = "0";
	  @Override
	  public String getBuildRevision() {
	    return buildRevision;
	  }

	  private static String company = "Example Vendor Ltd.";
	  @Override
	  public String getCompany() {
	    return company;
	  }

	  private static String buildHost = "jenkins 10.10.8.68";
	  @Override
	  public String getBuildHost() {
	    return buildHost;
	  }

	  private static String buildNumber = "1141";
	  @Override
	  public String getBuildNumber() {
	    return buildNumber;
	  }

	  private static String home = "http://www.vendor.example";
	  @Override
	  public String getHome() {
	    return home;
	  }

	  /**
	   * Main method.
	   * @param args If the first argument is -t, the release info is shown as text, otherwise the info view is shown
	   * @throws Exception The exception.
	   */
	  public static void main(String[] args) throws Exception {

	    // The length check comes first so an empty argument array falls through to the info view
	    // instead of failing on args[0]. Any first argument other than exactly "-t" also shows the
	    // view.
	    if ((args.length != 0) && (args[0].equals("-t"))) {
	      JReleaseInfoViewer view = new JReleaseInfoViewer(AppReleaseInfo.class);
	      view.showText();
	    }
	    else {
	      JReleaseInfoViewer view = new JReleaseInfoViewer(AppReleaseInfo.class);
	      view.showInfo();
	    }
	  }
}
