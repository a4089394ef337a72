/*
 * Empty class whose only trait is being a NavComponent; it declares no members.
 */
package com.didi.nav.sdk.driver;

import com.didi.nav.sdk.common.NavComponent;

public class NavInfoProviderImpl implements NavComponent {
}
