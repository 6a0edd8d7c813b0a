/*
 * Keeps one lazily made shared instance that records when the reward video last closed, in whole
 * seconds since the epoch.
 */
package com.cocos.game;

import java.util.Date;

public class thinklandSwitch {
    private static thinklandSwitch instance;
    public static thinklandSwitch getInstance() {
        if (instance==null){
            instance = new thinklandSwitch();
        }
        return  instance;
    }

    private long _videoClosedTime=0;

    /**
     * Records when the reward video closed, in seconds, as the ad throttles in myXiaomiSdk count.
     */
    public void setVideoDelay(){
        // getTime is in milliseconds, and integer division truncates, so 12999 ms becomes 12 s.
        _videoClosedTime = new Date().getTime()/1000;
    }
}
