// Stand-in for the OpenInstall SDK (com.fm.openinstall): install attribution is an outside service this
// machine has not, so a reported registration goes nowhere.
package com.fm.openinstall;

public class OpenInstall {

    public static void reportRegister() {
    }
}
