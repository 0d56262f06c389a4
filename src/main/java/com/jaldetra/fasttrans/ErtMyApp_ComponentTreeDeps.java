package com.jaldetra.fasttrans;

/**
 * Has no members, so it declares nothing for other code to call.
 */
class ErtMyApp_ComponentTreeDeps {
}
