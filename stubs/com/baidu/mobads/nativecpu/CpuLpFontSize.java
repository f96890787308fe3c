// Stand-in for the Baidu CPU content SDK's landing page font sizes.
package com.baidu.mobads.nativecpu;

public enum CpuLpFontSize {
    SMALL, REGULAR, LARGE, EXTRA_LARGE, XX_LARGE
}
