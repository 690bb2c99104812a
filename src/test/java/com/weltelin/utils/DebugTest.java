/*
 * Checks Debug's level filter by counting the lines logged under Constants.APP_TAG after one line
 * of each level and one warning.
 */
package com.weltelin.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DebugTest {

	private static int Logged(int a_debugLevel){
		ShadowLog.clear();
		Debug.SetDebugLevel(a_debugLevel);
		Debug.Log("t", Debug.DebugLevel.LOW, "low");
		Debug.Log("t", Debug.DebugLevel.HIGH, "high");
		Debug.Log("t", Debug.DebugLevel.FLOOD, "flood");
		Debug.LogWarning("t", "warning");
		return ShadowLog.getLogsForTag(Constants.APP_TAG).size();
	}

	@Test
	public void LevelLetsThroughItsLevelsAndWarningsAlways(){
		// At level 0 only the warning appears; each step up lets one more level through, reaching
		// all four lines at 3.
		assertEquals(1, Logged(0));
		assertEquals(2, Logged(1));
		assertEquals(3, Logged(2));
		assertEquals(4, Logged(3));
	}
}
