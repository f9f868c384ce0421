/*
 * A no-argument hook that GDPRRequestable calls once the consent step ends.
 */
package com.ralretra.ringtonemaker.ads;

public interface Callback {
    void callback();
}
