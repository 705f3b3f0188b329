/*
 * Carries an auto-greeting setting, an int flag and its greeting text, through plain getters and
 * setters.
 */
package com.telvonor.b.bean;

public class AutoGreet {
    /**
     * autoGreet : 1
     * greeting : string
     */

    private int autoGreet;
    private String greeting;

    public int getAutoGreet() {
        return autoGreet;
    }

    public void setAutoGreet(int autoGreet) {
        this.autoGreet = autoGreet;
    }

    public String getGreeting() {
        return greeting;
    }

    public void setGreeting(String greeting) {
        this.greeting = greeting;
    }
}
