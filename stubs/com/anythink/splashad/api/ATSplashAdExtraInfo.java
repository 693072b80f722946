/* Stand-in for the TopOn/AnyThink ad SDK (not served): it loads no ad and reports "no fill". */
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
