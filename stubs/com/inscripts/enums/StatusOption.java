// Stand-in for the chat SDK's (com.inscripts) user status choice; the service reports it as the lower-case name.
package com.inscripts.enums;

public enum StatusOption {
    AVAILABLE, BUSY, INVISIBLE
}
