/* Stand-in for the Nuwa hot-patch library's Hack marker class: the project's constructors name it as a type only. */
package cn.jiajixin.nuwa;

public class Hack {
}
