// Stand-in for the PayU SDK's obfuscated task base: c delivers a task's result.
package com.payu.india.Tasks.base;

public interface c {
    void c(Object result);
}
