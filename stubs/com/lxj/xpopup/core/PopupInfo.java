// Stand-in for XPopup's PopupInfo (library not served): the settings a popup is shown with.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public Boolean autoOpenSoftInput = false;
    /** false: the popup covers the status bar (or navigation bar) too. */
    public Boolean hasStatusBar = true;
    public Boolean hasNavigationBar = true;
    public PopupAnimation popupAnimation;
    /** Side the popup is attached to; null keeps the popup type's own place. */
    public PopupPosition popupPosition;
}
