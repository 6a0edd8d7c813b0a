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

    private long _videoDelay=0;

    /**
     * Records when the reward video closed, in seconds, as the ad throttles in myXiaomiSdk count.
     */
    public void setVideoDelay(){
        _videoDelay = new Date().getTime()/1000;
    }
}
