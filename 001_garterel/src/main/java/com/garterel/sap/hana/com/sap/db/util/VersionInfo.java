package com.garterel.sap.hana.com.sap.db.util;

/**
* Knowledge of our own version number,
* including branch and changelist.
*/
public class VersionInfo {
	/**
	* Major version number
	*/
	private int majorVersion = 1;

	/**
	* Minor version number
	*/
	private int minorVersion = 0;

	/**
	* Minor minor version number
	*/
	private int patchLevel = 0;

	/**
	* Branch and changelist number
	*/
	private java.lang.String changelist = "000000";

	/**
	* Prefix
	*/
	private java.lang.String packagePrefix = "";

	/**
	 * Git Hash
	 */
	private java.lang.String githash = "";

	/**
	* Create VersionInfo with default values.
	*/
	public VersionInfo() {
	}

	/**
	 * Create VersionInfo with data obtained from database version string
	 *
	 * @param databaseVersion
	 */
	public VersionInfo(String databaseVersion) {
		parseDatabaseVersion(databaseVersion);
	}

	/**
	 * Reads the version from the manifest of the archive or directory this class was loaded from.
	 * On any failure it falls back to the Package metadata of packageName. If that also throws,
	 * defaultString becomes the prefix. If the package is unknown, the prefix stays "" and the
	 * default numbers remain.
	 */
	public VersionInfo(String packageName, String defaultString) {
		java.io.InputStream in = null;
		try {
			StringBuffer result;
			Class cls = getClass();
			String clazz = cls.getResource("/com/garterel/sap/hana/com/sap/db/util/VersionInfo.class").toString();
			// Cuts the class path off its own resource URL and appends the manifest path, so the
			// manifest of the same root is read. Example:
			// "jar:file:/x/d.jar!/com/.../VersionInfo.class" becomes
			// "jar:file:/x/d.jar!/META-INF/MANIFEST.MF".
			clazz = clazz.substring(0,clazz.indexOf("com/garterel/sap/hana/com/sap/db/util/VersionInfo.class"))+"META-INF/MANIFEST.MF";
			in = new java.net.URL(clazz).openStream();
			java.util.jar.Manifest mani = new java.util.jar.Manifest(in);
			java.util.jar.Attributes attr = mani.getMainAttributes();
			githash = attr.getValue("Commit-Hash");
			// The title, vendor and version come from the per-entry section named after the jdbc
			// package directory, not from the main section. If that section is absent, attr is
			// null, and the NullPointerException on the next getValue moves control to the Package
			// fallback.
			attr = mani.getAttributes("com/garterel/sap/hana/com/sap/db/jdbc/");
			result = new StringBuffer();
			result.append("package com.sap.db.jdbc");
			result.append(", ");
			result.append(attr.getValue("Implementation-Title"));
			result.append(", ");
			result.append(attr.getValue("Implementation-Vendor"));
			result.append(", ");
			packagePrefix = result.toString();

			// A parse failure here also leads to the fallback, which rewrites the prefix. githash
			// and any version fields already assigned keep their values.
			parseOldVersion(attr.getValue("Implementation-Version"));

		} catch (Exception e) {
			try {
				StringBuffer result = new StringBuffer();
				Package p = Package.getPackage(packageName);
				if (p != null) {
					result.append("package ");
					result.append(p.getName());
					result.append(", ");
					result.append(p.getImplementationTitle());
					result.append(", ");
					result.append(p.getImplementationVendor());
					result.append(", ");
					packagePrefix = result.toString();
					parseOldVersion(p.getImplementationVersion());
				}
			} catch (Exception exc) {
				packagePrefix = defaultString;
			}
		} finally {
				// Closes the manifest stream on every path; a failure to close is ignored.
				try {
					if (in != null) {
						in.close();
					}
				} catch (java.io.IOException e) {}
		}
	}

	/**
	 * Expects "<major>.<minor>.<patch><space><changelist>"; for example " 7.6.10 123456" gives 7,
	 * 6, 10 and "123456". isSpaceChar matches Unicode space separators only, not tabs. Without a
	 * space after the patch level, charAt runs past the end and throws. Callers must catch that,
	 * as the constructor does.
	 */
	private void parseOldVersion(String VersionString) {
		int curpos;
		int startpos = 0;
		int endpos = 0;

		// Skip leading whitespace
		curpos = 0;
		while (java.lang.Character.isSpaceChar(VersionString.charAt(curpos))) {
			curpos++;
			}

		// Get major version number
		startpos = curpos;
		while (VersionString.charAt(curpos) != '.') {
			curpos++;
			}
		endpos = curpos;
		majorVersion = java.lang.Integer.parseInt( VersionString.substring(startpos, endpos) );

		// Get minor version number
		curpos++;
		startpos = curpos;
		while (VersionString.charAt(curpos) != '.') {
			curpos++;
			}
		endpos = curpos;
		minorVersion = java.lang.Integer.parseInt( VersionString.substring(startpos, endpos) );

		// Get patchLevel
		curpos++;
		startpos = curpos;
		while (!java.lang.Character.isSpaceChar(VersionString.charAt(curpos))) {
			curpos++;
			}
		endpos = curpos;
		patchLevel = java.lang.Integer.parseInt( VersionString.substring(startpos, endpos) );

		// Skip trailing whitespace
		while (java.lang.Character.isSpaceChar(VersionString.charAt(curpos))) {
			curpos++;
			}

		// Get changelist and branch
		changelist = VersionString.substring(curpos);
	}

	/**
	 * Parse the version string given back from the server to
	 * gain the version numbers
	 * 
	 * The expected format looks like the following
	 * 1.00.000.000.0000000000
	 * Major.Minor.Patch.Revision.BuildNumber
	 * 
	 * @param databaseVersion
	 */
	private void parseDatabaseVersion(String databaseVersion) 
	{
		// Default values & start/end position
		majorVersion = 1;
		minorVersion = 0;
		patchLevel = 0;
		changelist = "000000";
		int startpos = 0;
		int endpos = 0;
		int curpos = 0;
		
		// Malformed input stops parsing silently: fields parsed before the failure keep their new
		// values, and the rest keep the defaults set above. A null string is not caught and throws
		// NullPointerException. Example: "2.00.045.00.1234" gives 2, 0, 45 and changelist
		// "00.1234", so revision and build stay together.
		try 
		{
			// Skip Whitespace
			// There should not be any extra whitespace but just to double check
			while(java.lang.Character.isSpaceChar(databaseVersion.charAt(curpos)))
				curpos++;
			
			// Get major version number
			startpos = curpos;
			while(databaseVersion.charAt(curpos) != '.')
				curpos++;
			
			endpos = curpos;
			majorVersion = java.lang.Integer.parseInt(databaseVersion.substring(startpos, endpos));
			
			// Get minor version number
			curpos++;
			startpos = curpos;
			while(databaseVersion.charAt(curpos) != '.')
				curpos++;
			
			endpos = curpos;
			minorVersion = java.lang.Integer.parseInt(databaseVersion.substring(startpos, endpos));
			
			// Get patch level
			curpos++;
			startpos = curpos;
			while(databaseVersion.charAt(curpos) != '.')
				curpos++;
			
			endpos = curpos;
			patchLevel = java.lang.Integer.parseInt(databaseVersion.substring(startpos, endpos));
			
			// Get build number
			curpos++;
			changelist = databaseVersion.substring(curpos);
		} 
		catch(NumberFormatException exc)
		{
		} 
		catch(IndexOutOfBoundsException exc) 
		{
		}
	}

	/**
	* Get the major version number.
	*
	* @return major version number
	*/
	public int getMajorVersion() {
		return majorVersion;
	}

	/**
	* Get the minor version number.
	*
	* @return minor version number
	*/
	public int getMinorVersion() {
		return minorVersion;
	}

	/**
	* Get the minor minor version number.
	*
	* @return minor minor version number
	*/
	public int getMinorMinorVersion() {
		return patchLevel;
	}

	/**
	* Get this milestone's identification. This includes branch and index
	* of last integrated change, and possibly other stuff, as well.
	* 
	* @return version name
	*/
	public java.lang.String getVersionName() {
		return changelist;
	}


	/**
	* Get the prefix for package and library IDs
	* 
	@return package prefix
	*/
	public java.lang.String getPackagePrefix() {
		return packagePrefix;
	}

	/**
	 * Get version number of the form "<Major>.<Minor>.<Patch>.<Change List>".
	 *
	 * @return abbreviated version number
	 */
	public java.lang.String toShortVersionNumberString() {
		// Minor and patch are padded to at least two digits. Example: 2, 0, 45, "00.1234" gives
		// "2.00.45.00.1234".
		java.lang.StringBuffer result;

		result = new java.lang.StringBuffer();
		result.append(majorVersion);

		result.append('.');
		if (minorVersion < 10) {
			result.append("0");
		}
		result.append(minorVersion);

		result.append('.');
		if (patchLevel < 10) {
			result.append('0');
		}
		result.append(patchLevel);

		result.append(".");
		result.append(changelist);

		return result.toString();
	}

	/**
	* Get short version information string.
	*
	* @return short version info string
	*/
	public java.lang.String toShortString() {
		java.lang.StringBuffer result;

		result = new java.lang.StringBuffer();
		result.append(packagePrefix);
		
		result.append(majorVersion);
		result.append('.');
		if (minorVersion < 10) {
			result.append("0");
		}
		result.append(minorVersion);

		result.append('.');
		if (patchLevel < 10) {
			result.append('0');
		}
		result.append(patchLevel);

		result.append(".");
		result.append(changelist);

		return result.toString();
	}

	/**
	* Get version string
	*
	* @return version info string
	*/
	@Override
	public java.lang.String toString() {
		java.lang.StringBuffer result;

		result = new java.lang.StringBuffer();
		result.append(packagePrefix);
		
		result.append(majorVersion);
		result.append('.');
		if (minorVersion < 10) {
			result.append("0");
		}
		result.append(minorVersion);

		result.append('.');
		if (patchLevel < 10) {
			result.append('0');
		}
		result.append(patchLevel);

		result.append(".");
		result.append(changelist);
		// githash is null when the manifest has no Commit-Hash attribute, and StringBuffer then
		// appends the text "null".
		result.append(" (Commit-Hash: ");
		result.append(githash);
		result.append(")");
		
		return result.toString();
	}

}
