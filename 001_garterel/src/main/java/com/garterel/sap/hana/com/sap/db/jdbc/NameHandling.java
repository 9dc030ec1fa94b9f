package com.garterel.sap.hana.com.sap.db.jdbc;

import com.garterel.sap.hana.com.sap.db.util.StructuredBytes;

/**
 * A collection of static methods used for name normalization (username , passwords) and for password scrambling
 * 
 */
public class NameHandling
{
	/** this class is only for static member */
	private NameHandling()
	{
		super();
	}

	/**
	 * Strip the enclosing quotation marks from a username and double the quotation marks inside it.
	 * Converts value to upper-case if not quoted.
	 * 
	 * @param userName The username
	 * @return the stripped username
	 */
	public static String stripUsernameEscaped(String userName)
	{
		if (userName.length() > 0)
		{
			char firstChar = userName.charAt(0);
			char lastChar = userName.charAt(userName.length() - 1);
			if (firstChar == '"' && lastChar == '"')
			{
				StringBuffer strippedUserName = new StringBuffer(40);
				for (int i = 1; i < userName.length() - 1; ++i)
				{
					char c = userName.charAt(i);
					if (c == '"')
						strippedUserName.append('"');
					strippedUserName.append(c);
				}
				userName = strippedUserName.toString();
			}
			else
			{
				// usernames not quoted for escape sequences must be uppercase
				userName = userName.toUpperCase();
			}
		}
		return userName;
	}

	/**
	 * Strip quotation marks from username. Converts value to upper-case if not quoted.
	 * 
	 * @param userName The username
	 * @return the stripped username
	 */
	public static String stripUsername(String userName)
	{
		if (userName.length() > 0)
		{
			char firstChar = userName.charAt(0);
			char lastChar = userName.charAt(userName.length() - 1);
			if (firstChar == '"' && lastChar == '"')
			{				
				userName = userName.substring(1, userName.length()-1);
			}
			else
			{
				// usernames not quoted for escape sequences must be uppercase
				userName = userName.toUpperCase();
			}
		}
		return userName;
	}

	
	/**
	 * Strip quotation marks from password.
	 * 
	 * @param pwd The password
	 * @return the stripped password
	 */
	static String stripPassword(String pwd)
	{
		if (pwd.length() > 0)
		{
			char firstChar = pwd.charAt(0);
			char lastChar = pwd.charAt(pwd.length() - 1);
			if (firstChar == '"' && lastChar == '"')
			{
				pwd = pwd.substring(1, pwd.length()-1);
			}
		}
		return pwd;
	}

	/**
	 * Calculate crypted version of String.
	 * 
	 * @return the mangled password
	 */
	static byte[] mangle(String pwd, boolean isUnicode)
	{
		int vp1 = 2, vp2 = 521, vp3 = 133379, maxPwdLen_C = 18;

		StructuredBytes pwdBytes = new StructuredBytes(maxPwdLen_C);
		
		String upperpwd = stripPassword(pwd);
		
		if (isUnicode)
			pwdBytes.putBigUnicode(upperpwd.toCharArray(), 0, maxPwdLen_C);
		else
			pwdBytes.putString(upperpwd, 0, maxPwdLen_C);

		int[] clearname = pwdBytes.getIntArray(0, pwdBytes.size());

		int[] crypt = new int[6];

		for (int i = 1; i <= 6; ++i)
			crypt[i - 1] = clearname[3 * i - 3] * vp3 + clearname[3 * i - 2]
					* vp2 + clearname[3 * i - 1] * vp1;

		for (int i = 1; i <= 6; ++i)
		{
			int left;
			if (i > 1)
				left = crypt[i - 2];
			else
				// i = 1
				left = vp3;
			crypt[i - 1] = crypt[i - 1] + ((left % 61) * 16805753);
		}

		for (int i = 6; i >= 1; --i)
		{
			int right;
			if (i < 5)
				right = crypt[i];
			else
				right = vp2;
			crypt[i - 1] = crypt[i - 1] + ((right % 61) * 17072511);
		}

		for (int i = 0; i < 6; ++i)
		{
			if ((crypt[i] & 1) != 0)
				crypt[i] = -crypt[i];
		}

		StructuredBytes result = new StructuredBytes(8 * 3);
		for (int i = 0; i < 6; i++)
			result.putInt4(crypt[i], i * 4);
		return result.bytes();
	}
	
}
