/*
 * Installs or upgrades a Rapid Setup configuration during a server upgrade by importing an XML
 * file. performUpgrade first requires the SystemConfiguration object, then uses the install file
 * when no RapidSetupConfiguration exists and the upgrade file otherwise. Both helpers read the
 * file, skip empty content and import through a new Importer. They rely on performUpgrade having
 * stored spContext and context first.
 */
package branobex.server.upgrade;

import branobex.api.BranoBexContext;
import branobex.object.Configuration;
import branobex.server.ImportExecutor;
import branobex.server.Importer;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;
import branobex.tools.Util;

public class RapidSetupInstallerUpgrader extends BaseUpgrader {

	/**
	 * Set on each performUpgrade call and read by both helpers, so they stay null if a helper runs
	 * before it.
	 */
	private BranoBexContext spContext;
        private ImportExecutor.Context context;
	private String installationFileName;
	private String upgradeFileName;

	public RapidSetupInstallerUpgrader() {
		super();
		this.installationFileName = "init-rapidsetup.xml";
		this.upgradeFileName = "upgrade-rapidsetup.xml";
	}

	@Override
	public void performUpgrade(ImportExecutor.Context context) throws GeneralException {
		this.spContext = context.getContext();
                this.context = context;
		Configuration systemConfig = null;
		try {
			// A missing SystemConfiguration or a lookup error ends the upgrade with only a
			// warning, so neither install nor upgrade runs.
			systemConfig = spContext.getObjectByName(Configuration.class, "SystemConfiguration");
			if(systemConfig == null) {
				warn("SystemConfiguration object not found, not possible to continue.");
				return;
			}
		} catch(GeneralException ex) {
			warn("Error fetching object SystemConfiguration", ex);
			return;
		}

		// Install when no Rapid Setup configuration exists yet, otherwise upgrade it
		Configuration rapidSetupConfig = spContext.getObjectByName(Configuration.class, "RapidSetupConfiguration");
		if(rapidSetupConfig == null) {
			rapidSetupInstall();
		} else {
			rapidSetupUpgrade();
		}
        }

	private void rapidSetupInstall() throws GeneralException {
		String xml = null;
		try {
			// A read failure returns here, before the import block, so nothing is imported.
			xml = Util.readFile(this.installationFileName);
		} catch(GeneralException ex) {
			warn("Error reading file " + this.installationFileName + ".", ex);
			warn("Rapid Setup installation canceled.");
			return;
		}

		try {
			// Null or empty content is logged and skipped rather than treated as an error.
			if(Util.isNullOrEmpty(xml)) {
				warn("File " + this.installationFileName + " is empty.");
				warn("Rapid Setup installation canceled.");
			} else {
				info("Installing Rapid Setup");
				Importer importer = new Importer(this.spContext);
				importer.importXml(xml, this.context);
				info("Rapid Setup installed successfully.");
			}
		} catch(GeneralException ex) {
			warn("Error importing file " + this.installationFileName + ".", ex);
			warn("Rapid Setup installation canceled.");
		}
	}

	private void rapidSetupUpgrade() throws GeneralException {
		String xml = null;
		try {
			// Follows the same read, check and import steps as rapidSetupInstall, using the
			// upgrade file instead.
			xml = Util.readFile(this.upgradeFileName);
		} catch(GeneralException ex) {
			warn("Error reading file " + this.upgradeFileName + ".", ex);
			warn("Rapid Setup upgrade canceled.");
			return;
		}

		try {
			if(Util.isNullOrEmpty(xml)) {
				warn("File " + this.upgradeFileName + " is empty.");
				warn("Rapid Setup upgrade canceled.");
			} else {
				info("Upgrading Rapid Setup");
				Importer importer = new Importer(this.spContext);
				importer.importXml(xml, this.context);
				info("Rapid Setup upgraded successfully.");
			}
		} catch(GeneralException ex) {
			warn("Error importing file " + this.upgradeFileName + ".", ex);
			warn("Rapid Setup upgrade canceled.");
		}
	}

}
