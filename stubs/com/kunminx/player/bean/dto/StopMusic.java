// Stand-in for com.kunminx.player.bean.dto.StopMusic (kunminx player, not served): the event of playback stopped.
package com.kunminx.player.bean.dto;

public class StopMusic {
}
