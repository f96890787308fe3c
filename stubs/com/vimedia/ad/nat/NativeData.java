// Stand-in for the vimedia ad SDK's native ad data (not served): carries nothing.
package com.vimedia.ad.nat;

public class NativeData {
}
