package com.lorretro.libdynamic.casper

import com.didi.casper.core.fragment.FragmentProtocol

/** Casper's fragment provider. */
class CasperFragmentProvider : FragmentProtocol
