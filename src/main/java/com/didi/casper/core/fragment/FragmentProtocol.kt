package com.didi.casper.core.fragment

/** The protocol the fragment provider registers under with CasperManager. */
interface FragmentProtocol
