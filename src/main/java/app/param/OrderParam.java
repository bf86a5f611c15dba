/*
 * Final ParamBase subclass declaring no members beyond those it inherits.
 */
package app.param;

import app.base.ParamBase;

public final class OrderParam extends ParamBase {
}
