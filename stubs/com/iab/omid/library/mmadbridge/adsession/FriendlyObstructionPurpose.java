// Stand-in for OMID's FriendlyObstructionPurpose as bundled in Mintegral (the code names the type only).
package com.iab.omid.library.mmadbridge.adsession;

public enum FriendlyObstructionPurpose {
}
