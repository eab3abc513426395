/*
 * Stateless item type that FootViewHolder binds as a list row.
 */
package com.gartavo.qiudai.module.footer

class Footer
